// Stand-in for a Compose node's suspend lambda (library piece ScanCoroutine calls); variant 2 hands the tracked value to the callbacks.
package unnamed

class ff(
    private val node: lo,
    private val tracker: hr1,
    private val callbacks: kf,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callbacks.invoke(tracker.e)
    }
}

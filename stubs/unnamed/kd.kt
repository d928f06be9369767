// Stand-in for a Compose node's suspend lambda (library piece ScanCoroutine calls); variant 1 waits for the node's job to end.
package unnamed

class kd(
    private val node: lo,
    private val job: fe0,
    private val scope: ca1,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        job.join()
    }
}

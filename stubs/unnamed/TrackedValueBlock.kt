// Stand-in for a Compose node's suspend lambda (library piece ScanCoroutine calls); variant 2 hands the tracked value to the callbacks.
package unnamed

class TrackedValueBlock(
    private val node: GestureNode,
    private val tracker: BlockTracker,
    private val callbacks: NodeCallbacks,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callbacks.invoke(tracker.trackedValue)
    }
}

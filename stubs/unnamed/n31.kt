// Stand-in for Compose's Recomposer.State (library piece ScanCoroutine calls), in the runtime's order.
package unnamed

enum class n31 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

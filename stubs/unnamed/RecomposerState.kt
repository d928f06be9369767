// Stand-in for Compose's Recomposer.State (library piece ScanCoroutine calls), in the runtime's order.
package unnamed

enum class RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

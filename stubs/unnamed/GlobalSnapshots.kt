// Stand-in for Compose runtime's global snapshot bookkeeping (lock, apply observers, advanceGlobalSnapshot, currentSnapshot); the real androidx.compose.runtime.snapshots.Snapshot does the work.
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

object GlobalSnapshots {
    val lock = Any()

    /** Apply observers added by snapshotFlow; replaced under lock, never changed in place. */
    var applyObservers: List<(Set<Any>, Any) -> Unit> = emptyList()

    /** Runs block, then applies the global snapshot and notifies the apply observers. */
    fun advance(block: () -> Unit) {
        block()
        Snapshot.sendApplyNotifications()
    }

    fun currentSnapshot(): StateSnapshot = StateSnapshot(Snapshot.current)
}

// Stand-in for Compose runtime's ObserverHandle of an apply observer; registration is handed on to androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver.
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

class ApplyObserverHandle(private val observer: (Set<Any>, Any) -> Unit) {
    private val handle = Snapshot.registerApplyObserver { changed, snapshot -> observer(changed, snapshot) }

    fun dispose() {
        handle.dispose()
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers - observer
        }
    }
}

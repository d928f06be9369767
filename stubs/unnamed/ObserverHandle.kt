// Stand-in for Compose's ObserverHandle of an apply observer (library piece ScanCoroutine calls); dispose unregisters it.
package unnamed

class ObserverHandle(private val observer: (Set<Any>, Any) -> Unit) {
    fun dispose() {
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers - observer
        }
    }
}

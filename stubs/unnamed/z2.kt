// Stand-in for Compose's ObserverHandle of an apply observer (library piece ScanCoroutine calls): a() unregisters it.
package unnamed

class z2(private val observer: (Set<Any>, Any) -> Unit) {
    fun a() {
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers - observer
        }
    }
}

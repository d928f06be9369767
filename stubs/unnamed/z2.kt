// Stand-in for Compose's ObserverHandle of an apply observer (library piece ScanCoroutine calls): a() unregisters it.
package unnamed

class z2(private val observer: Any?) {
    fun a() {
        synchronized(wf1.b) {
            wf1.g = wf1.g - observer
        }
    }
}

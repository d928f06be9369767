// Stand-in for Compose's ControlledComposition (library piece ScanCoroutine calls).
package unnamed

interface ControlledComposition {
    fun invalidateAll()
}

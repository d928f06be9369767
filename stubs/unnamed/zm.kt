// Stand-in for Compose's ControlledComposition (library piece ScanCoroutine calls): r() is invalidateAll.
package unnamed

interface zm {
    fun r()
}

// Stand-in for Compose's text field helpers (library piece ScanCoroutine calls).
package unnamed

object me {
    /** Ends the state's input: the latest flow value is cleared. */
    @JvmStatic
    fun i(owner: gj0) {
        owner.b = null
    }
}

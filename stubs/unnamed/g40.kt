// Stand-in for Compose's Recomposer.Companion (library piece ScanCoroutine calls): removes a recomposer's entry from the running set.
package unnamed

object g40 {
    /** removeRunning */
    @JvmStatic
    fun i(info: Any?) {
        while (true) {
            val current = r31.x.value as xy0
            val updated = current.remove(info)
            if (current === updated || r31.x.i(current, updated)) {
                return
            }
        }
    }
}

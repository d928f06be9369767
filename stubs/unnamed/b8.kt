// Stand-in for the holder of a Compose text-input session (library piece ScanCoroutine calls): c is the active session, null when none.
package unnamed

class b8 {
    @JvmField
    var c: hj0? = null
}

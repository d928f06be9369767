// Stand-in for the holder of a Compose text-input session (library piece ScanCoroutine calls): session is the active session, null when none.
package unnamed

class TextInputSessionHolder {
    @JvmField
    var session: TextInputMethodSession? = null
}

// Stand-in for Compose's text field helpers (library piece ScanCoroutine calls).
package unnamed

object TextFieldHelpers {
    /** Ends the state's input: the latest flow value is cleared. */
    @JvmStatic
    fun endInput(owner: LegacyTextFieldState) {
        owner.inputValue = null
    }
}

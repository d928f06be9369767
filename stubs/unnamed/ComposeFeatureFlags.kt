// Stand-in for a Compose feature flag (library piece ScanCoroutine calls): keyboardHelperEnabled enables the keyboard helper job of a text-input session.
package unnamed

object ComposeFeatureFlags {
    @JvmField
    var keyboardHelperEnabled: Boolean = false
}

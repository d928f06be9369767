// Stand-in for a Compose feature flag (library piece ScanCoroutine calls): a enables the keyboard helper job of a text-input session.
package unnamed

object ji1 {
    @JvmField
    var a: Boolean = false
}

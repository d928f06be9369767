// Stand-in for Compose's empty snapshot lambda (library piece ScanCoroutine calls).
package unnamed

object oc1 {
    @JvmField
    val M: (Any?) -> Unit = {}
}

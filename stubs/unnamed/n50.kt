// Stand-in for Kotlin's Function2 as the Compose code types it (library piece ScanCoroutine calls): a block applied to a target and a value.
package unnamed

fun interface n50 {
    fun invoke(p0: Any?, p1: Any?): Any?
}

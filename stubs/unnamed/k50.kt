// Stand-in for Kotlin's Function1 as the Compose code types it (library piece ScanCoroutine calls).
package unnamed

fun interface k50 {
    fun invoke(p0: Any?): Any?
}

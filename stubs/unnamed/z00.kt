// Stand-in for Kotlin's EmptyList under a renamed name (library piece ScanCoroutine calls).
package unnamed

object z00 {
    @JvmField
    val H: List<Any?> = emptyList()
}

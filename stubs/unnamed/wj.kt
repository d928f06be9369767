// Stand-in for Kotlin's collection helpers under a renamed name (library piece ScanCoroutine calls).
package unnamed

object wj {
    /** collectionSizeOrDefault: the size of a Collection, otherwise default. */
    @JvmStatic
    fun E0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

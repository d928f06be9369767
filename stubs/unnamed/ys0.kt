// Stand-in for Compose's OffsetMapping (library piece ScanCoroutine calls): p() is originalToTransformed.
package unnamed

interface ys0 {
    fun p(offset: Int): Int
}

// Stand-in for Compose's OffsetMapping (library piece ScanCoroutine calls).
package unnamed

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

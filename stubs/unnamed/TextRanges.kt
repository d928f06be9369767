// Stand-in for Compose's TextRange helpers (library piece ScanCoroutine calls).
package unnamed

object TextRanges {
    /** The larger end of a packed TextRange (start in the high 32 bits, end in the low). */
    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}

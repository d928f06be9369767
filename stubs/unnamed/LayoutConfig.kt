// Stand-in for Compose's ViewConfiguration (library piece the decompiled code calls).
package unnamed

open class LayoutConfig {
    /** The smallest touch target, 48 x 48 dp, as width and height floats packed in the high and low words. */
    open fun minimumTargetSize(): Long {
        val side = 48f.toRawBits().toLong()
        return (side shl 32) or (side and 0xFFFF_FFFFL)
    }
}

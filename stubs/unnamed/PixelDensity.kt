// Stand-in for Compose's Density (library piece the decompiled code calls).
package unnamed

/**
 * Unit conversions from [getDensityValue] (pixels per dp) and [getFontScale] (dp per sp).
 * Sp values are packed like Compose's TextUnit: the unit type in the high word, the raw float bits in the low word.
 * Sizes are packed float pairs: width in the high word, height in the low word.
 */
interface PixelDensity {
    fun getDensityValue(): Float

    fun getFontScale(): Float

    fun dpToPx(value: Float): Float = value * getDensityValue()

    fun roundDpToPx(value: Float): Int {
        val px = dpToPx(value)
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }

    fun spToDp(value: Long): Float {
        check(value and UnitMask == SpType) { "Only Sp can convert to Px" }
        return Float.fromBits(value.toInt()) * getFontScale()
    }

    fun spToPx(value: Long): Float = dpToPx(spToDp(value))

    fun roundSpToPx(value: Long): Int = Math.round(spToPx(value))

    fun dpToSp(value: Float): Long = sp(value / getFontScale())

    fun intToDp(value: Int): Float = value / getDensityValue()

    fun pxToDp(value: Float): Float = value / getDensityValue()

    fun pxToSp(value: Float): Long = sp(value / (getFontScale() * getDensityValue()))

    /** A dp size to a pixel size. */
    fun sizeToPx(size: Long): Long =
        pack(dpToPx(Float.fromBits((size ushr 32).toInt())), dpToPx(Float.fromBits(size.toInt())))

    /** A pixel size to a dp size. */
    fun sizeToDp(size: Long): Long =
        pack(pxToDp(Float.fromBits((size ushr 32).toInt())), pxToDp(Float.fromBits(size.toInt())))

    companion object {
        private const val UnitMask = 0xFF_0000_0000L
        private const val SpType = 0x1_0000_0000L

        private fun sp(value: Float): Long = SpType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

        private fun pack(first: Float, second: Float): Long =
            (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFF_FFFFL)
    }
}

// Stand-in for Compose's text size helpers (library piece ScanCoroutine calls).
package unnamed

import android.graphics.Paint
import android.graphics.Typeface

object TextSizes {
    /**
     * The size of one line of default text ("H") in pixels, packed as width in the
     * high 32 bits and height in the low.
     */
    @JvmStatic
    fun computeSizeForDefaultText(fontSizeSp: Float, density: Float, typeface: Typeface?): Long {
        val paint = Paint()
        paint.textSize = fontSizeSp * density
        paint.typeface = typeface
        val metrics = paint.fontMetricsInt
        val width = Math.ceil(paint.measureText("H").toDouble()).toInt()
        val height = metrics.descent - metrics.ascent
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}

// Stand-in for Compose's TextLayout (wrapper around an android.text.Layout; library piece the decompiled code calls).
package unnamed

import android.text.Layout

class TextLayoutHelper(@JvmField val layout: Layout) {

    fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    /** Primary horizontal position of [offset]; [upstream] places an offset at a line wrap at the end of the upper line. */
    fun primaryHorizontal(offset: Int, upstream: Boolean): Float =
        upstreamLineEdge(offset, upstream) ?: layout.getPrimaryHorizontal(offset)

    /** Secondary horizontal position of [offset]; [upstream] as in [primaryHorizontal]. */
    fun secondaryHorizontal(offset: Int, upstream: Boolean): Float =
        upstreamLineEdge(offset, upstream) ?: layout.getSecondaryHorizontal(offset)

    /** The end edge of the upper line when [offset] sits at a line wrap and is read upstream, otherwise null. */
    private fun upstreamLineEdge(offset: Int, upstream: Boolean): Float? {
        if (!upstream) return null
        val line = LayoutLines.lineForOffset(layout, offset, true)
        if (line == layout.getLineForOffset(offset)) return null
        return if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) layout.getLineLeft(line) else layout.getLineRight(line)
    }
}

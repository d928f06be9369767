// Stand-in for Compose's Layout.getLineForOffset(offset, upstream) (library piece the decompiled code calls).
package unnamed

import android.text.Layout

object LayoutLines {
    /** The line of [offset]; with [upstream], an offset at the start of a wrapped line belongs to the line above. */
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}

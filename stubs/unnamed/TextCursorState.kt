// Stand-in for Compose's TextFieldPreparedSelection (library piece the decompiled code calls).
package unnamed

import java.text.BreakIterator

/**
 * The text of a field and its [selection]: start in the high 32 bits and end (the cursor) in the low 32 bits.
 * Word offsets come from java.text.BreakIterator and line bounds from line breaks in the text.
 */
class TextCursorState(@JvmField val content: Content, @JvmField val selection: Long) {

    /** The field's text. */
    class Content(@JvmField val text: String)

    private val cursor: Int
        get() = selection.toInt()

    /** The start of the word before the cursor, or 0. */
    fun previousOffset(): Int? {
        val iterator = BreakIterator.getWordInstance()
        iterator.setText(content.text)
        val offset = iterator.preceding(cursor)
        return if (offset == BreakIterator.DONE) 0 else offset
    }

    /** The end of the word after the cursor, or the text length. */
    fun nextOffset(): Int? {
        val iterator = BreakIterator.getWordInstance()
        iterator.setText(content.text)
        val offset = iterator.following(cursor)
        return if (offset == BreakIterator.DONE) content.text.length else offset
    }

    /** The start of the cursor's line. */
    fun previousBoundary(): Int? = content.text.lastIndexOf('\n', cursor - 1) + 1

    /** The end of the cursor's line. */
    fun nextBoundary(): Int? {
        val end = content.text.indexOf('\n', cursor)
        return if (end < 0) content.text.length else end
    }
}

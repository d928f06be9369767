// Stand-in for Compose's String.findPrecedingBreak / findFollowingBreak (library piece the decompiled code calls).
package unnamed

import java.text.BreakIterator

object TextOffsets {
    /** The character boundary before [index] in [text], or -1 when there is none. */
    @JvmStatic
    fun findPrecedingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(index)
    }

    /** The character boundary after [index] in [text], or -1 when there is none. */
    @JvmStatic
    fun findFollowingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }
}

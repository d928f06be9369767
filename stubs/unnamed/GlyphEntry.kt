// Stand-in for emoji2's EmojiMetadata (library piece the decompiled code calls).
package unnamed

/** The [index]-th emoji of the metadata held by [repo] (whose root is the [ByteReader]). */
class GlyphEntry(private val repo: AnimationNode, private val index: Int) {

    fun getTable(): GlyphTable = (repo.root as ByteReader).item(index)

    /** The code point at [position] of this emoji's sequence (field 16), or 0 when absent. */
    fun codepointAt(position: Int): Int {
        val table = getTable()
        val offset = table.fieldOffset(16)
        return if (offset != 0) table.buffer.getInt(table.vectorStart(offset) + position * 4) else 0
    }
}

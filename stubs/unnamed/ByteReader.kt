// Stand-in for emoji2's MetadataList (a FlatBuffers table holding the emoji metadata list; library piece the decompiled code calls).
package unnamed

import java.nio.ByteBuffer

class ByteReader(buffer: ByteBuffer, position: Int) : GlyphTable(buffer, position) {

    /** The metadata item at [index] of the list in field 6. */
    fun item(index: Int): GlyphTable {
        val offset = fieldOffset(6)
        if (offset == 0) {
            throw IndexOutOfBoundsException("metadata list is empty")
        }
        val element = vectorStart(offset) + index * 4
        return GlyphTable(buffer, element + buffer.getInt(element))
    }
}

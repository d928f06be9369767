// Stand-in for a FlatBuffers Table as used by emoji2's MetadataItem (library piece the decompiled code calls).
package unnamed

import java.nio.ByteBuffer

/** A table at [position] in [buffer]; fields are found through the table's vtable. */
open class GlyphTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {

    /** Offset of the field at [vtableOffset] from the table start, or 0 when the field is absent. */
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable).toInt()) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** Absolute position of the first element of the vector whose field offset is [offset]. */
    fun vectorStart(offset: Int): Int {
        val start = offset + position
        return start + buffer.getInt(start) + 4
    }
}

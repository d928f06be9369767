// Stand-in for androidx.collection's MutableScatterSet as Compose's snapshotFlow uses it for its read set (library piece the decompiled code calls).
package unnamed

/**
 * A set laid out like a scatter set: metadata holds one byte per slot in groups of eight (below 0x80
 * full, 0x80 empty, 0xFF the sentinel after the last slot) and elements the values. Slots fill in
 * order; a full table doubles.
 */
class ReadSet {
    private val members = HashSet<Any>()
    private var capacity = 7
    var elements: Array<Any?> = arrayOfNulls(capacity)
        private set
    var metadata: LongArray = emptyMetadata(capacity)
        private set

    fun add(element: Any): Boolean {
        if (!members.add(element)) return false
        val slot = members.size - 1
        if (slot == capacity) {
            capacity = capacity * 2 + 1
            elements = elements.copyOf(capacity)
            metadata = emptyMetadata(capacity)
            for (i in 0 until slot) setByte(i, 0L)
        }
        elements[slot] = element
        setByte(slot, 0L)
        return true
    }

    fun clear() {
        members.clear()
        elements.fill(null)
        metadata = emptyMetadata(capacity)
    }

    private fun setByte(slot: Int, value: Long) {
        val shift = (slot and 7) * 8
        val index = slot shr 3
        metadata[index] = (metadata[index] and (0xffL shl shift).inv()) or (value shl shift)
    }

    private fun emptyMetadata(capacity: Int): LongArray {
        // One long per group of eight slots plus one, all bytes 0x80 (empty), then the sentinel.
        val array = LongArray((capacity + 1) / 8 + 1) { -9187201950435737472L }
        val shift = (capacity and 7) * 8
        val index = capacity shr 3
        array[index] = (array[index] and (0xffL shl shift).inv()) or (0xffL shl shift)
        return array
    }
}

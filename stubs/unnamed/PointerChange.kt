// Stand-in for Compose's PointerInputChange (library piece the decompiled code calls).
package unnamed

/**
 * One pointer in one event. [position] packs x and y floats (high and low words); [isDown] is whether the pointer is
 * pressed now and [wasDown] whether it was pressed in the previous event.
 */
class PointerChange(@JvmField val position: Long, @JvmField val isDown: Boolean, @JvmField val wasDown: Boolean) {
    private var consumed = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

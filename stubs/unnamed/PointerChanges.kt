// Stand-in for Compose's pointer-change helpers (changedToDown, changedToUp, isOutOfBounds; library piece the decompiled code calls).
package unnamed

object PointerChanges {
    /** The pointer went down in this event, consumed or not. */
    @JvmStatic
    fun isNewPress(change: PointerChange): Boolean = !change.wasDown && change.isDown

    /** The pointer went up in this event and the change is not consumed. */
    @JvmStatic
    fun isRelease(change: PointerChange): Boolean = !change.isConsumed() && change.wasDown && !change.isDown

    /**
     * Whether the pointer lies outside the node of [size] (two ints) grown on each side by [padding] (two floats).
     */
    @JvmStatic
    fun isOutside(change: PointerChange, size: Long, padding: Long): Boolean {
        val x = Float.fromBits((change.position ushr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        val padX = Float.fromBits((padding ushr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        val width = (size ushr 32).toInt()
        val height = size.toInt()
        return x < -padX || x > width + padX || y < -padY || y > height + padY
    }
}

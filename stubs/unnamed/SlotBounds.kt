// Stand-in for Compose runtime slot bounds (library piece the decompiled code calls).
package unnamed

data class SlotBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)

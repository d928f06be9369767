// Stand-in for a Compose runtime slot holder (library piece the decompiled code calls).
package unnamed

class SlotHolder(val bounds: SlotBounds, val version: String)

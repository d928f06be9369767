// Stand-in for Compose's PointerEvent (library piece the decompiled code calls).
package unnamed

class InputEvent(@JvmField val changes: List<PointerChange>)

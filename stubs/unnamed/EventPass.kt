// Stand-in for Compose's PointerEventPass (library piece the decompiled code calls).
package unnamed

enum class EventPass {
    Initial,
    Main,
    Final
}

// Stand-in for a Compose runtime slot key (library piece the decompiled code calls).
package unnamed

data class SlotKey(val holderId: Int, val typeName: String)

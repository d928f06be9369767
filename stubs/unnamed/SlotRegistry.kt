// Stand-in for a Compose runtime registry initialised before slot keys and holders are made (library piece the decompiled code calls).
package unnamed

object SlotRegistry {
    val weakMap = java.util.WeakHashMap<Any, Any>()
}

// Stand-in for the entry of a keyed Compose cache: two values, copied from a defaults entry when created (library piece the decompiled code calls).
package unnamed

class CacheEntry {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}

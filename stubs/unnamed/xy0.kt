// Stand-in for kotlinx.collections.immutable's PersistentOrderedSet (library piece ScanCoroutine calls): H = first, I = last, J = links by element; y3.f0 ends the chain.
package unnamed

class xy0(@JvmField val H: Any?, @JvmField val I: Any?, @JvmField val J: Entries) : yy0 {
    override fun isEmpty(): Boolean = J.isEmpty()

    /** A set without element; this set when element is absent. */
    fun remove(element: Any?): xy0 {
        val links = J.get(element) as lk0? ?: return this
        var map = J.remove(element)
        if (map.isEmpty()) {
            return EMPTY
        }
        if (links.a !== y3.f0) {
            map = map.a(links.a, lk0((map.get(links.a) as lk0).a, links.b))
        }
        if (links.b !== y3.f0) {
            map = map.a(links.b, lk0(links.a, (map.get(links.b) as lk0).b))
        }
        val first = if (links.a === y3.f0) links.b else H
        val last = if (links.b === y3.f0) links.a else I
        return xy0(first, last, map)
    }

    /** An immutable map: a() and remove() return changed copies. */
    class Entries(private val map: Map<Any?, Any?> = emptyMap()) {
        fun containsKey(key: Any?): Boolean = map.containsKey(key)

        fun get(key: Any?): Any? = map[key]

        fun isEmpty(): Boolean = map.isEmpty()

        /** put */
        fun a(key: Any?, value: Any?): Entries = Entries(LinkedHashMap(map).apply { put(key, value) })

        fun remove(key: Any?): Entries = Entries(LinkedHashMap(map).apply { remove(key) })
    }

    companion object {
        @JvmField
        val EMPTY = xy0(y3.f0, y3.f0, Entries())
    }
}

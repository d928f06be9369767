// Stand-in for kotlinx.collections.immutable's PersistentOrderedSet (library piece ScanCoroutine calls): the first and last elements and the links by element; EndOfChain ends the chain.
package unnamed

class PersistentOrderedSet(@JvmField val firstElement: Any?, @JvmField val lastElement: Any?, @JvmField val hashMap: Entries) : PersistentSet {
    override fun isEmpty(): Boolean = hashMap.isEmpty()

    /** A set without element; this set when element is absent. */
    fun remove(element: Any?): PersistentOrderedSet {
        val links = hashMap.get(element) as Links? ?: return this
        var map = hashMap.remove(element)
        if (map.isEmpty()) {
            return EMPTY
        }
        if (links.previous !== EndOfChain) {
            map = map.put(links.previous, Links((map.get(links.previous) as Links).previous, links.next))
        }
        if (links.next !== EndOfChain) {
            map = map.put(links.next, Links(links.previous, (map.get(links.next) as Links).next))
        }
        val first = if (links.previous === EndOfChain) links.next else firstElement
        val last = if (links.next === EndOfChain) links.previous else lastElement
        return PersistentOrderedSet(first, last, map)
    }

    /** An immutable map: put() and remove() return changed copies. */
    class Entries(private val map: Map<Any?, Any?> = emptyMap()) {
        fun containsKey(key: Any?): Boolean = map.containsKey(key)

        fun get(key: Any?): Any? = map[key]

        fun isEmpty(): Boolean = map.isEmpty()

        fun put(key: Any?, value: Any?): Entries = Entries(LinkedHashMap(map).apply { put(key, value) })

        fun remove(key: Any?): Entries = Entries(LinkedHashMap(map).apply { remove(key) })
    }

    companion object {
        @JvmField
        val EMPTY = PersistentOrderedSet(EndOfChain, EndOfChain, Entries())
    }
}

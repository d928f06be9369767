// Stand-in for Kotlin's collection helpers under a renamed name (library piece ScanCoroutine calls).
package unnamed

object vj {
    /** plus: a new list holding the collection's elements followed by element. */
    @JvmStatic
    fun Q0(collection: Collection<*>, element: Any?): List<Any?> = collection + element
}

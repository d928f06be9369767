// Stand-in for kotlinx.collections.immutable's PersistentSet (library piece ScanCoroutine calls).
package unnamed

interface PersistentSet {
    fun isEmpty(): Boolean
}

// Stand-in for kotlinx.collections.immutable's PersistentSet (library piece ScanCoroutine calls).
package unnamed

interface yy0 {
    fun isEmpty(): Boolean
}

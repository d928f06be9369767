// Stand-in for the persistent collections' EndOfChain marker (library piece ScanCoroutine calls).
package unnamed

object y3 {
    @JvmField
    val f0: Any = Any()
}

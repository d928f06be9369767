// Stand-in for the callbacks a Compose node runs its gesture work with (library piece ScanCoroutine calls).
package unnamed

fun interface NodeCallbacks {
    fun invoke(p0: Any?): Any?
}

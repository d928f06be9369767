// Stand-in for kotlin.jvm.internal.Ref.LongRef (library piece ScanCoroutine calls): a mutable Long a lambda shares with its caller.
package unnamed

class b41 {
    @JvmField
    var H: Long = 0L
}

// Stand-in for Kotlin's coroutine intrinsics (library piece the decompiled code calls): the real COROUTINE_SUSPENDED marker.
package unnamed

object tq {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

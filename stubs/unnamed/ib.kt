// Stand-in for Kotlin's Result helpers under a renamed name (library piece the decompiled code calls).
package unnamed

object ib {
    /** throwOnFailure: throws the exception a resumed value carries. */
    @JvmStatic
    fun n(result: Any?) {
        ResultKt.throwOnFailure(result)
    }
}

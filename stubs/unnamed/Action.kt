// Stand-in for a coroutines-internal callback the retrying collector calls (library piece the decompiled code calls).
package unnamed

interface Action {
    suspend fun perform(count: Int, mode: Int, value: Int)
}

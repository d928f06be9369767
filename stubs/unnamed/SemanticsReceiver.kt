// Stand-in for Compose's SemanticsPropertyReceiver (library piece the decompiled code calls).
package unnamed

interface SemanticsReceiver {
    fun <T> put(key: SemanticsKeys.Key<T>, value: T)
}

// Stand-in for a Compose runtime lambda class (library piece ScanCoroutine calls); variant 12 is the recomposer's snapshot apply observer.
package unnamed

class RecomposerApplyObserver(private val variant: Int, private val owner: Any?) : (Set<*>, Any?) -> Unit {
    /** Applied changes make the recomposer derive its state again. */
    override fun invoke(changed: Set<*>, snapshot: Any?) {
        val recomposer = owner as Recomposer
        synchronized(recomposer.stateLock) {
            recomposer.deriveStateLocked()
        }
    }
}

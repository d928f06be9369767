// Stand-in for Compose's Recomposer.Companion (library piece ScanCoroutine calls): removes a recomposer's entry from the running set.
package unnamed

object RecomposerCompanion {
    @JvmStatic
    fun removeRunning(info: Any?) {
        while (true) {
            val current = Recomposer.runningRecomposers.value as PersistentOrderedSet
            val updated = current.remove(info)
            if (current === updated || Recomposer.runningRecomposers.compareAndSet(current, updated)) {
                return
            }
        }
    }
}

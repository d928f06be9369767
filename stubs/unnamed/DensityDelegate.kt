// Stand-in for Compose's PressGestureScopeImpl (library piece the decompiled code calls): the state of one press.
package unnamed

import kotlinx.coroutines.sync.Mutex

/** A press holds the lock from perform (reset) until it is released or cancelled. */
class DensityDelegate {
    private val mutex = Mutex(false)

    /** reset: waits until the previous press has ended, then starts a new one. */
    suspend fun perform() {
        mutex.lock()
    }

    fun release() {
        mutex.unlock()
    }

    fun cancel() {
        mutex.unlock()
    }
}

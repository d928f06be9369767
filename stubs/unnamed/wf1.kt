// Stand-in for Compose's global snapshot state (library piece ScanCoroutine calls): b = lock, g = apply observers; f advances the global snapshot.
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

object wf1 {
    @JvmField
    val b = Any()

    @JvmField
    var g: List<Any?> = emptyList()

    /** advanceGlobalSnapshot: the real runtime applies the global snapshot and notifies its observers. */
    @JvmStatic
    fun f(@Suppress("UNUSED_PARAMETER") block: (Any?) -> Unit) {
        Snapshot.sendApplyNotifications()
    }
}

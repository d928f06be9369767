// Stand-in for the block a Compose recomposer runs with its parent frame clock (library piece ScanCoroutine calls).
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

interface RecomposerBlock {
    suspend fun run(scope: CoroutineScope, parentFrameClock: MonotonicFrameClock)
}

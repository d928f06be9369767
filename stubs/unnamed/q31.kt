// Stand-in for the block a Compose recomposer runs with its parent frame clock (library piece ScanCoroutine calls).
package unnamed

import kotlinx.coroutines.CoroutineScope

interface q31 {
    suspend fun a(scope: CoroutineScope, parentFrameClock: bp0)
}

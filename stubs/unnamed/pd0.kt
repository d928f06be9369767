// Stand-in for kotlinx.coroutines' CoroutineContext.job under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job

object pd0 {
    /** The context's Job; throws when the context has none. */
    @JvmStatic
    fun S(context: CoroutineContext): fe0 = context.job
}

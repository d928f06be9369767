// Stand-in for kotlinx.coroutines' launch under a renamed name (library piece the decompiled code calls).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object CoroutineLauncher {
    /** The real launch of a compiled suspend lambda; see [CoroutineLaunchers.launchTask]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        CoroutineLaunchers.launchTask(scope, context, block, mask)
}

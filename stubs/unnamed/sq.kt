// Stand-in for kotlinx.coroutines' CoroutineScope under a renamed name (library piece ScanCoroutine calls); g() reads its coroutineContext.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias sq = CoroutineScope

/** The scope's coroutineContext. */
fun sq.g(): CoroutineContext = coroutineContext

// Stand-in for kotlinx.coroutines' Dispatchers under a renamed name (library piece ScanCoroutine calls): J is Dispatchers.IO.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object st {
    @JvmField
    val J: CoroutineDispatcher = Dispatchers.IO
}

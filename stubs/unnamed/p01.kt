// Stand-in for kotlinx.coroutines' Flow under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlinx.coroutines.flow.Flow

typealias p01 = Flow<*>

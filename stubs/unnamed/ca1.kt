// Stand-in for the coroutine scope a Compose node's job runs in, under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlinx.coroutines.CoroutineScope

typealias ca1 = CoroutineScope

// Stand-in for Compose's State under a renamed name (library piece ScanCoroutine calls).
package unnamed

import androidx.compose.runtime.State

typealias tq0 = State<*>

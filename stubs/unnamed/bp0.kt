// Stand-in for Compose's MonotonicFrameClock under a renamed name (library piece ScanCoroutine calls).
package unnamed

import androidx.compose.runtime.MonotonicFrameClock

typealias bp0 = MonotonicFrameClock

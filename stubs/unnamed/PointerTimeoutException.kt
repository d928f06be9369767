// Stand-in for Compose's PointerEventTimeoutCancellationException (library piece the decompiled code calls).
package unnamed

import java.util.concurrent.CancellationException

class PointerTimeoutException(time: Long) : CancellationException("Timed out waiting for $time ms")

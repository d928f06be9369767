// Stand-in for Compose foundation's hoverable node, which keeps the pending hover enter (library piece the decompiled code calls).
package unnamed

import kotlinx.coroutines.CoroutineScope

class PopupHost(val signalSource: FlowFunction?, private val scope: CoroutineScope) {
    var pendingEnter: EnterSignal? = null

    fun launchScope(): CoroutineScope = scope
}

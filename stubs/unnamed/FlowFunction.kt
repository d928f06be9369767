// Stand-in for Compose foundation's MutableInteractionSource (library piece the decompiled code calls): where a clickable's press interactions go.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowFunction {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any) {
        interactions.emit(interaction)
    }
}

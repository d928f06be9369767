// Stand-in for Compose's Animatable<Float> (library piece the decompiled code calls).
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** A float held in snapshot state. The stand-in runs no frames: animateTo moves straight to the target. */
class AnimatableValue(initialValue: Float) {
    var value: Float by mutableFloatStateOf(initialValue)

    @Suppress("UNUSED_PARAMETER")
    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpecConfig) {
        value = targetValue
    }
}

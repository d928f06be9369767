// Stand-in for Compose's Animatable (library piece the decompiled code calls).
package unnamed;

import androidx.compose.runtime.MutableState;

/** A value that moves towards targets; state holds the current value. */
public final class Animatable {
    public final MutableState state;
    public final TwoWayConverter converter;
    public final Object visibilityThreshold;

    public Animatable(Object initialValue, TwoWayConverter converter, Object visibilityThreshold) {
        this.state = StateFlows.createState(initialValue);
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** Sets the value to target at once. */
    public void snapTo(Object target) {
        state.setValue(target);
    }
}

// Stand-in for Compose foundation's FocusableElement (library piece the decompiled code calls).
package androidx.compose.foundation;

import unnamed.FlowFunction;
import unnamed.UiModifier;

/** Modifier element that lets the content take focus. */
public final class FocusableElement implements UiModifier {
    public final FlowFunction interactionSource;

    public FocusableElement(FlowFunction interactionSource) {
        this.interactionSource = interactionSource;
    }
}

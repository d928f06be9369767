// Stand-in for Compose foundation's ClickableElement (library piece the decompiled code calls).
package androidx.compose.foundation;

import unnamed.FlowFunction;
import unnamed.NoArgFunction;
import unnamed.NodeIndication;
import unnamed.UiModifier;

/** Modifier element that makes the content clickable: a click calls onClick while enabled. */
public final class ClickableElement implements UiModifier {
    public final FlowFunction interactionSource;
    public final NodeIndication indication;
    public final boolean enabled;
    public final String label;
    public final NoArgFunction onClick;

    public ClickableElement(FlowFunction interactionSource, NodeIndication indication, boolean enabled, String label, NoArgFunction onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }
}

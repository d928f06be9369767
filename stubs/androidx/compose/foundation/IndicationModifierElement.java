// Stand-in for Compose foundation's IndicationModifierElement (library piece the decompiled code calls).
package androidx.compose.foundation;

import unnamed.FlowFunction;
import unnamed.NodeIndication;
import unnamed.UiModifier;

/** Modifier element that shows the indication for the interactions of the source. */
public final class IndicationModifierElement implements UiModifier {
    public final FlowFunction interactionSource;
    public final NodeIndication indication;

    public IndicationModifierElement(FlowFunction interactionSource, NodeIndication indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}

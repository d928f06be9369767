// Stand-in for Compose foundation-layout's LayoutWeightElement (library piece the decompiled code calls).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

/** Modifier element for a row or column child: it shares the space left over in proportion to its weight. */
public final class LayoutWeightElement implements UiModifier {
    public final float weight;
    /** Whether the child fills the share it gets. */
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

// Stand-in for Compose foundation-layout's FillElement (library piece the decompiled code calls).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

/** Modifier element that makes the content fill the given fraction of the width and/or height it may take. */
public final class FillElement implements UiModifier {
    public final boolean fillWidth;
    public final boolean fillHeight;
    public final float fraction;

    public FillElement(boolean fillWidth, boolean fillHeight, float fraction) {
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;
        this.fraction = fraction;
    }
}

// Stand-in for Compose foundation's BackgroundElement (library piece the decompiled code calls).
package androidx.compose.foundation;

import unnamed.ShapeSpec;
import unnamed.UiModifier;

/** Modifier element that paints the colour (packed as ColorValues describes) behind the content, in the shape. */
public final class BackgroundElement implements UiModifier {
    public final long color;
    public final ShapeSpec shape;

    public BackgroundElement(long color, ShapeSpec shape) {
        this.color = color;
        this.shape = shape;
    }
}

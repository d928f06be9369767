// Stand-in for Compose foundation-layout's size modifiers (SizeKt) (library piece the decompiled code calls).
package androidx.compose.foundation.layout;

import unnamed.Alignments;
import unnamed.UiModifier;

public final class SizeKt {
    /** The whole width the content may take. */
    public static final FillElement fillMaxWidth = new FillElement(true, false, 1f);

    private SizeKt() {
    }

    /** The content is exactly size dp wide and tall. */
    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.chain(new Size(size, size));
    }

    /** The content takes its own size and sits in the space at the alignment. */
    public static UiModifier wrapContentSize(UiModifier modifier, Alignments alignment) {
        return modifier.chain(new WrapContent(alignment));
    }

    /** Modifier element that fixes the size of the content, in dp. */
    public static final class Size implements UiModifier {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Modifier element that lets the content take its own size, placed at the alignment. */
    public static final class WrapContent implements UiModifier {
        public final Alignments alignment;

        public WrapContent(Alignments alignment) {
            this.alignment = alignment;
        }
    }
}

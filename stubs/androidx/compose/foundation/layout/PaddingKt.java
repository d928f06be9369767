// Stand-in for Compose foundation-layout's padding modifiers (PaddingKt) (library piece the decompiled code calls).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    /** Padding of the given dp on all four sides. */
    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier.chain(new Padding(all, all, all, all));
    }

    /**
     * Padding of horizontal dp left and right and vertical dp top and bottom; bit 0 of mask makes
     * horizontal its default 0, bit 1 makes vertical its default 0.
     */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int mask) {
        if ((mask & 1) != 0) {
            horizontal = 0f;
        }
        if ((mask & 2) != 0) {
            vertical = 0f;
        }
        return modifier.chain(new Padding(horizontal, vertical, horizontal, vertical));
    }

    /** Modifier element that adds space, in dp, around the content. */
    public static final class Padding implements UiModifier {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}

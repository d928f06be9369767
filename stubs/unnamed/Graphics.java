// Stand-in for Compose's Color() and Image() (library piece the decompiled code calls).
package unnamed;

public final class Graphics {
    private Graphics() {
    }

    /** The colour of an 0xAARRGGBB value, packed as ColorValues describes. */
    public static long Color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Emits an "image" node; the host shows a placeholder of the modifier's size. */
    public static void Image(Painters painter, String contentDescription, Modifier modifier, Alignments alignment, Object contentScale, float alpha, Composer composer, int changed) {
        UiComponents.startNode(composer, new MeasurePolicy("image"), modifier);
        composer.end(true);
    }
}

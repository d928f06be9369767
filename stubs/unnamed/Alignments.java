// Stand-in for Compose's Alignment and its constants (library piece the decompiled code calls).
package unnamed;

/** Where content sits in a box: each bias runs from -1 (start or top) through 0 (centre) to 1 (end or bottom). */
public final class Alignments {
    public static final Alignments CENTER_START = new Alignments(-1f, 0f);
    public static final VerticalAlignment top = new VerticalAlignment(-1f);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
    public static final Horizontal start = new Horizontal(-1f);

    public final float horizontalBias;
    public final float verticalBias;

    public Alignments(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** Where a child sits across a column: bias -1 is the start, 0 the centre, 1 the end. */
    public static final class Horizontal {
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }
    }
}

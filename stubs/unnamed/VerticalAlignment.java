// Stand-in for Compose's Alignment.Vertical (library piece the decompiled code calls).
package unnamed;

/** Where a child sits across a row: bias -1 is the top, 0 the centre, 1 the bottom. */
public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }
}

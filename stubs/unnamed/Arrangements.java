// Stand-in for Compose's Arrangement constants (library piece the decompiled code calls).
package unnamed;

public final class Arrangements {
    /** Children packed at the start of a row, with no space between them. */
    public static final SpacedArrangement start = new SpacedArrangement(0f);
    /** Children packed at the top of a column, with no space between them. */
    public static final SpacedArrangement top = new SpacedArrangement(0f);

    private Arrangements() {
    }
}

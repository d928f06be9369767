// Stand-in for Material's tab sizes (library piece the decompiled code calls).
package unnamed;

public final class TabMetrics {
    /** The space left and right of a tab's content, in dp. */
    public static final float horizontalPadding = 16f;

    private TabMetrics() {
    }
}

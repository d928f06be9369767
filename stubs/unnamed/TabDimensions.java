// Stand-in for Material's scrollable tab row sizes (library piece the decompiled code calls).
package unnamed;

public final class TabDimensions {
    /** The narrowest a tab of a scrollable row is, in dp. */
    public static final float minTabWidth = 90f;

    private TabDimensions() {
    }
}

// Stand-in for Compose's Placeable (library piece the decompiled code calls).
package unnamed;

/** A measured child: its size in px, and where its parent placed it. */
public final class PlacedItem {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public PlacedItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void place(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

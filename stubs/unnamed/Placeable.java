// Stand-in for Compose's Placeable (library piece the decompiled code calls).
package unnamed;

/** Measured content: its size, and where PlacementScope put it. */
public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;
}

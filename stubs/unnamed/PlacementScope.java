// Stand-in for Compose's Placeable.PlacementScope (library piece the decompiled code calls).
package unnamed;

/** Places children in a parent parentWidth wide; rtl mirrors placeRelative. */
public class PlacementScope {
    public int parentWidth;
    public boolean rtl;

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }

    /** As place, but mirrored in a right-to-left layout. */
    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        place(scope, placeable, scope.rtl ? scope.parentWidth - placeable.width - x : x, y);
    }

    /** As place; no layer is drawn here. */
    public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y) {
        place(scope, placeable, x, y);
    }
}

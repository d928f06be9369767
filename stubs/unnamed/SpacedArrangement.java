// Stand-in for Compose's Arrangement (spacedBy and the start/top arrangements) (library piece the decompiled code calls).
package unnamed;

/** Children packed from the start (or top), with the given space in dp between neighbours. */
public class SpacedArrangement extends SingletonObject {
    public final float spacing;

    public SpacedArrangement(float spacing) {
        this.spacing = spacing;
    }
}

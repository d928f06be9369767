// Stand-in for Compose's constraint-layout item interface (library piece the decompiled code calls).
package unnamed;

public interface Attachable {
    /** Whether the item is still in its list. */
    boolean isInList();
}

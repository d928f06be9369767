// Stand-in for Compose's TraversableNode (library piece the decompiled code calls).
package unnamed;

/** A node found among its ancestors by its traverse key (ComposeHelpers.findNearestAncestor). */
public interface TraversableNode {
    Object getTraverseKey();
}

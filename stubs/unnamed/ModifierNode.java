// Stand-in for Compose's DelegatableNode (library piece the decompiled code calls).
package unnamed;

/** A node of a modifier chain; ModifierNodeBase is the base class of such nodes. */
public interface ModifierNode {
}

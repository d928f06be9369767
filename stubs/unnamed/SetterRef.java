// Stand-in for Compose's node setter function (ComposeUiNode.SetX) (library piece the decompiled code calls).
package unnamed;

/** Gives a node one value; Composer.apply calls it with the node being composed. */
public interface SetterRef {
    void set(ComposeNode node, Object value);
}

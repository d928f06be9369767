// Stand-in for Compose's Modifier.Node (library piece the decompiled code calls).
package unnamed;

/** A node of a modifier chain: parent is the node it sits in, attach and detach mark its lifetime. */
public abstract class ModifierNodeBase implements ModifierNode {
    public ModifierNodeBase parent;

    public void attach() {
    }

    public void detach() {
    }
}

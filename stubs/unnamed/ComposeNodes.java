// Stand-in for Compose's ComposeUiNode.Companion (library piece the decompiled code calls): the node factory and setters.
package unnamed;

/** The one node factory and its setters; ComposeNodeKt names the same objects. */
public final class ComposeNodes {
    public static final ComposeNodeFactory constructor = ComposeNode::new;
    public static final SetBlock setMeasurePolicy = (node, value) -> node.measurePolicy = value;
    public static final SetBlock setLocalScope = (node, value) -> node.locals = value;
    public static final SetBlock setCompositeKeyHash = (node, value) -> node.compositeKeyHash = (Integer) value;
    public static final SetBlock setModifier = (node, value) -> node.modifier = value;

    private ComposeNodes() {
    }
}

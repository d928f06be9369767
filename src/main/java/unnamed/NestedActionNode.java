package unnamed;

public final class NestedActionNode extends ModifierNodeBase implements TraversableNode {
    public static final PlatformCompanion TRAVERSE_KEY = new PlatformCompanion(1);
    public NodeCallback callback;

    // Runs the callback, then forwards the event to the nearest ancestor node of the same kind.
    public final void dispatch(NodeEvent event) {
        this.callback.invoke(event);
        // The recursion climbs the whole chain, so every ancestor of this kind receives the event,
        // innermost first.
        NestedActionNode parent = (NestedActionNode) ComposeHelpers.findNearestAncestor(this);
        if (parent != null) {
            parent.dispatch(event);
        }
    }

    @Override
    public final Object getTraverseKey() {
        return TRAVERSE_KEY;
    }
}

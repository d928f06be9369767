// Stand-in for Compose's ComposeUiNode.Companion as another call site names it (library piece the decompiled code calls).
package unnamed;

/** The node factory and setters of ComposeNodes under the names this call site uses. */
public final class ComposeNodeKt {
    public static final ComposeNodeFactory factory = ComposeNodes.constructor;
    public static final SetterRef setMeasurePolicy = ComposeNodes.setMeasurePolicy;
    /** The locals (a LocalMap), as ComposeNodes.setLocalScope. */
    public static final SetterRef setDensity = ComposeNodes.setLocalScope;
    public static final SetterRef setCompositeKey = ComposeNodes.setCompositeKeyHash;
    public static final SetterRef setModifier = ComposeNodes.setModifier;

    private ComposeNodeKt() {
    }
}

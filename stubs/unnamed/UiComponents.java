// Stand-in for Material's Button and IconButton and Compose's Composer.materialize (library piece the decompiled code calls).
package unnamed;

public final class UiComponents {
    private UiComponents() {
    }

    /**
     * Compose's materialize: each composed element (ModifierFactories.withFactory) is replaced by
     * what its factory returns in this composition; a modifier without one comes back unchanged.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        if (modifier instanceof ModifierFactories.Composed) {
            Object made = ((ModifierFactories.Composed) modifier).factory.invoke(ModifierCompanion.INSTANCE, composer, 0);
            return materialize(composer, (Modifier) made);
        }
        if (modifier instanceof UiModifier.Chain) {
            UiModifier.Chain chain = (UiModifier.Chain) modifier;
            UiModifier outer = (UiModifier) materialize(composer, chain.outer);
            UiModifier inner = (UiModifier) materialize(composer, chain.inner);
            return outer == chain.outer && inner == chain.inner ? chain : outer.chain(inner);
        }
        return modifier;
    }

    /**
     * Emits a "button" node holding onClick and enabled; its label is the content, composed as its
     * children with ButtonScope. Bit 2 of defaults leaves enabled at its default, true.
     */
    public static void Button(NoArgFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ColorValues colors, Object elevation, Object border, ComposableLambda content, Composer composer, int changed, int defaults) {
        MeasurePolicy node = new MeasurePolicy("button");
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        startNode(composer, node, modifier);
        content.invoke(ButtonScope.INSTANCE, composer, 0);
        composer.end(true);
    }

    /** Emits a "button" node holding onClick and enabled; its content (an icon) is composed as its children. */
    public static void IconButton(NoArgFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ColorValues colors, Object interactionSource, ComposableLambda content, Composer composer, int changed) {
        MeasurePolicy node = new MeasurePolicy("button");
        node.onClick = onClick;
        node.enabled = enabled;
        startNode(composer, node, modifier);
        content.invoke(composer, 0);
        composer.end(true);
    }

    /**
     * Starts a layout node of the policy with the materialized modifier, the way the screens
     * start their rows and columns; the caller composes the children and ends it with end(true).
     */
    static void startNode(Composer composer, MeasurePolicy policy, Modifier modifier) {
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentCompositionLocalMap();
        Modifier materialized = materialize(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        ComposeNodeFactory factory = ComposeNodeKt.factory;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, policy);
        StateFlows.set(composer, ComposeNodeKt.setDensity, localMap);
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), keyHash)) {
            CompositeKeys.applyHash(keyHash, composer, keyHash, ComposeNodeKt.setCompositeKey);
        }
        StateFlows.set(composer, ComposeNodeKt.setModifier, materialized);
    }
}

// Stand-in for a Compose container composable (library piece the decompiled code calls).
package unnamed;

public final class Composables {
    private Composables() {
    }

    /** A container node with modifier holding content; RecomposeUpdater composes it again with the same arguments. */
    public static void orbContainer(ContentSlot content, boolean enabled, Shape shape, boolean animated, long containerColor,
            float weight, Modifier modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1107839532);
        c.startNode();
        if (c.inserting) {
            c.createNode(ComposeNodes.constructor);
        } else {
            c.useNode();
        }
        StateFlows.set(c, ComposeNodes.setModifier, modifier);
        content.invoke(c, 0);
        c.end(true);
        c.endRestartGroup().updateScope(new RecomposeUpdater(content, enabled, shape, animated, containerColor, weight, modifier, changed));
    }
}

// Stand-in for Material's Card (library piece the decompiled code calls).
package unnamed;

public final class Containers {
    private Containers() {
    }

    /**
     * Emits a "card" node (a container) holding the container colour, and composes the content as
     * its children with CardScope.
     */
    public static void Scaffold(Modifier modifier, ShapeSpec shape, ColorValues colors, Object elevation, ComposableLambda content, Composer composer, int changed, int defaults) {
        MeasurePolicy node = new MeasurePolicy("card");
        if (colors != null) {
            node.color = colors.containerColor;
        }
        UiComponents.startNode(composer, node, modifier);
        content.invoke(CardScope.INSTANCE, composer, 0);
        composer.end(true);
    }
}

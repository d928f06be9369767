// Stand-in for Material's Switch (library piece the decompiled code calls).
package unnamed;

public final class SwitchKt {
    private SwitchKt() {
    }

    /** Emits a "switch" node holding the checked state and onCheckedChange, which the host calls with the new Boolean. */
    public static void Switch(boolean checked, OneArgFunction onCheckedChange, Modifier modifier, boolean disabled, ColorValues colors, Composer composer, int changed) {
        MeasurePolicy node = new MeasurePolicy("switch");
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
        node.enabled = !disabled;
        UiComponents.startNode(composer, node, modifier);
        composer.end(true);
    }
}

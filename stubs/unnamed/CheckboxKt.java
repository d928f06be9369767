// Stand-in for Material's Checkbox (library piece the root content calls).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CheckboxKt {
    private CheckboxKt() {
    }

    /** Emits a "checkbox" node holding the checked state and onCheckedChange, which the host calls with the new Boolean. */
    public static void Checkbox(boolean checked, Function1 onCheckedChange, Composer composer) {
        MeasurePolicy node = new MeasurePolicy("checkbox");
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
        UiComponents.startNode(composer, node, null);
        composer.end(true);
    }
}

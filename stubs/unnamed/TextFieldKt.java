// Stand-in for Material's TextField (library piece the root content calls).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFieldKt {
    private TextFieldKt() {
    }

    /**
     * Emits a "textfield" node holding the value, the label and whether the input is hidden; the
     * host calls onValueChange with the new String when the user edits it.
     */
    public static void TextField(String value, Function1 onValueChange, String label, boolean password, UiModifier modifier, Composer composer) {
        MeasurePolicy node = new MeasurePolicy("textfield");
        node.text = value;
        node.onValueChange = onValueChange;
        node.label = label;
        node.password = password;
        UiComponents.startNode(composer, node, modifier);
        composer.end(true);
    }
}

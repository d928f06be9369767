// Stand-in for Compose's MeasurePolicy of a layout node (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a layout node is, for the host that shows it as an Android view. kind is one of "row",
 * "column", "card", "text", "button", "switch", "checkbox", "textfield", "progress", "image" or
 * "subcompose"; the other fields hold the properties the kind uses (see each widget).
 */
public class MeasurePolicy {
    public final String kind;
    /** text: the string shown; textfield: its value. */
    public String text;
    /** text: the text colour; card: the container colour. Packed as ColorValues describes. */
    public long color = ColorValues.UNSPECIFIED;
    /** text: the weight, or null for the style's. */
    public FontWeight fontWeight;
    /** text: the style, or null for the default. */
    public TextKt.TextStyle style;
    /** button, switch: whether it reacts to the user. */
    public boolean enabled = true;
    /** button: called on a click. Its label is the text of its child nodes. */
    public NoArgFunction onClick;
    /** switch, checkbox: the state shown. */
    public boolean checked;
    /** switch, checkbox: called with the new state (a Boolean) when the user toggles it. */
    public Function1 onCheckedChange;
    /** textfield: called with the new value (a String) when the user edits it. */
    public Function1 onValueChange;
    /** textfield: the label, shown as the hint. */
    public String label;
    /** textfield: whether the input is hidden. */
    public boolean password;
    /** subcompose: the function that measures the node, called with (measuring scope, constraints). */
    public BinaryFunction measure;

    public MeasurePolicy(String kind) {
        this.kind = kind;
    }
}

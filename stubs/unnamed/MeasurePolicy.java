// Stand-in for Compose's MeasurePolicy of a layout node (library piece the decompiled code calls).
package unnamed;

/**
 * What a layout node is, for the host that shows it as an Android view. kind is one of "row",
 * "column", "card", "text", "button", "switch", "progress", "image" or "subcompose"; the other
 * fields hold the properties the kind uses (see each widget).
 */
public class MeasurePolicy {
    public final String kind;
    /** text: the string shown. */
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
    /** switch: the state shown. */
    public boolean checked;
    /** switch: called with the new state (a Boolean) when the user toggles it. */
    public OneArgFunction onCheckedChange;
    /** subcompose: the function that measures the node, called with (measuring scope, constraints). */
    public BinaryFunction measure;

    public MeasurePolicy(String kind) {
        this.kind = kind;
    }
}

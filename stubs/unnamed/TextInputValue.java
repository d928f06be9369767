// Stand-in for Compose's TextFieldValue (library piece the decompiled code calls): the text and its selection as a packed TextRange (start in the high 32 bits, end in the low).
package unnamed;

public class TextInputValue {
    public final String text;
    public final long selection;

    public TextInputValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}

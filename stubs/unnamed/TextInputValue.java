// Stand-in for Compose's TextFieldValue (library piece the decompiled code calls).
package unnamed;

public class TextInputValue {
}

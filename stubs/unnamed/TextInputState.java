// Stand-in for Compose's legacy text-field state (library piece the decompiled code calls).
package unnamed;

public class TextInputState {
}

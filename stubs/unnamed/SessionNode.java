// Stand-in for Compose's legacy text-input node interface (library piece the decompiled code calls).
package unnamed;

public interface SessionNode {
    void setInputValue(TextInputValue value);
}

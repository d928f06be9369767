// Stand-in for Compose's focus-aware modifier node interface (library piece the decompiled code calls).
package unnamed;

public interface FocusNode {
}

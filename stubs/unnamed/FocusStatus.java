// Stand-in for Compose's focus state (library piece the decompiled code calls).
package unnamed;

public interface FocusStatus {
}

// Stand-in for Compose's text-input session state (library piece the decompiled code calls).
package unnamed;

public interface StateHolder {
}

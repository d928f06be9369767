// Stand-in for Compose's link interaction listener (library piece the decompiled code calls).
package unnamed;

public interface LinkCallback {
}

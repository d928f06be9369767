// Stand-in for Compose's platform text-input owner (library piece the decompiled code calls).
package unnamed;

public interface InputOwner {
}

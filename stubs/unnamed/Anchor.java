// Stand-in for Compose's constraint anchor (library piece the decompiled code calls).
package unnamed;

public class Anchor {
}

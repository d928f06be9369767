// Stand-in for Compose's Shape (library piece the decompiled code calls).
package unnamed;

public interface Shape {
}

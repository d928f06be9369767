// Stand-in for Compose's Shape as foundation's background takes it (library piece the decompiled code calls).
package unnamed;

/** The outline a background or a container is drawn in. */
public interface ShapeSpec {
}

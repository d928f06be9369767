// Stand-in for Compose foundation's FlingBehavior (library piece the decompiled code calls).
package unnamed;

/** How a scroll continues after the finger is lifted. */
public interface FlingConfig {
}

// Stand-in for Compose foundation's ScrollableState (library piece the decompiled code calls).
package unnamed;

/** Holds the position of a scrolling container. */
public interface ScrollPosition {
}

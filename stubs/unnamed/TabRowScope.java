// Stand-in for Compose foundation's ScrollState as the scrollable tab row keeps it (library piece the decompiled code calls).
package unnamed;

/** The scroll position of a scrollable tab row. */
public final class TabRowScope implements ScrollPosition {
}

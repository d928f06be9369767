// Stand-in for Compose foundation's Orientation (library piece the decompiled code calls).
package unnamed;

public enum LayoutOrientation {
    Vertical,
    Horizontal
}

// Stand-in for Compose's Measurable (library piece the decompiled code calls).
package unnamed;

/** A child that can be measured. */
public interface MeasurableItem {
    /** The height it needs at the given width, in px. */
    int intrinsicHeight(int width);

    /** The width it needs at the given height, in px. */
    int intrinsicWidth(int height);

    /** Measures it within the constraints (packed as LayoutConstraints describes). */
    PlacedItem measure(long constraints);
}

// Stand-in for Compose's Color values and Material's CardColors (library piece the decompiled code calls).
package unnamed;

/**
 * Colours are longs packed as Compose packs sRGB colours: the 0xAARRGGBB value shifted left by 32
 * bits, so (int) (color >>> 32) is the Android colour int. UNSPECIFIED (16) means "use the default".
 * An instance is a card's colours.
 */
public final class ColorValues {
    public static final long UNSPECIFIED = 16L;

    public final long containerColor;

    public ColorValues(long containerColor) {
        this.containerColor = containerColor;
    }
}

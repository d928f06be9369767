// Stand-in for Compose's Constraints (library piece the decompiled code calls).
package unnamed;

/**
 * Width and height limits in px, packed in a long: 16 bits each for min width, max width, min
 * height and max height, from the lowest bits up; 0xFFFF stands for no limit (Integer.MAX_VALUE).
 */
public final class LayoutConstraints {
    public final long packed;

    public LayoutConstraints(long packed) {
        this.packed = packed;
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return part(minWidth) | part(maxWidth) << 16 | part(minHeight) << 32 | part(maxHeight) << 48;
    }

    /** The value at shift (0, 16, 32 or 48 for min width, max width, min height, max height). */
    public static int get(long packed, int shift) {
        int value = (int) (packed >>> shift & 0xFFFF);
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    /** The constraints with some values replaced; bits 1, 2, 4, 8 of mask keep min width, max width, min height, max height. */
    public static long copy(long packed, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return pack((mask & 1) != 0 ? get(packed, 0) : minWidth,
                (mask & 2) != 0 ? get(packed, 16) : maxWidth,
                (mask & 4) != 0 ? get(packed, 32) : minHeight,
                (mask & 8) != 0 ? get(packed, 48) : maxHeight);
    }

    private static long part(int value) {
        return value >= 0xFFFF ? 0xFFFF : Math.max(value, 0);
    }
}

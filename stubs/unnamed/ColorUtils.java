// Stand-in for Compose's Color.copy(alpha) (library piece the decompiled code calls).
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its alpha replaced; alpha 0.15 gives the alpha byte 38. */
    public static long withAlpha(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(alpha * 255f);
        return Graphics.Color(((long) a << 24) | (argb & 0xFFFFFFL));
    }
}

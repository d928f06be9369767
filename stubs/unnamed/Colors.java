// Stand-in for Compose's Color(long) as another call site names it (library piece the decompiled code calls).
package unnamed;

public final class Colors {
    private Colors() {
    }

    /** Hands on to Graphics.Color. */
    public static long fromArgb(long argb) {
        return Graphics.Color(argb);
    }
}

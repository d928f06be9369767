// Stand-in for Compose foundation's scroll constants (library piece the decompiled code calls).
package unnamed;

public final class ScrollConstants {
    /** The largest elevation, in dp, that a scrolling container leaves room for outside its clip. */
    public static final float DEFAULT_SIZE = 30f;

    private ScrollConstants() {
    }
}

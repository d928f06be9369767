// Stand-in for Compose's outlined Updater.set step as another call site names it (library piece the decompiled code calls).
package unnamed;

public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** CompositeKeys.applyHash. */
    public static void update(int value, Composer composer, int sameValue, SetBlock setter) {
        CompositeKeys.applyHash(value, composer, sameValue, setter);
    }
}

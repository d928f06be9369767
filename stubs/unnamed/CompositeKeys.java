// Stand-in for Compose's outlined Updater.set step (library piece the decompiled code calls).
package unnamed;

public final class CompositeKeys {
    private CompositeKeys() {
    }

    /** Remembers value and gives it to the node through setter (the caller found it new or changed). */
    public static void applyHash(int value, Composer composer, int sameValue, SetterRef setter) {
        composer.updateRememberedValue(value);
        composer.apply(sameValue, setter);
    }
}

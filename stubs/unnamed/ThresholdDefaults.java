// Stand-in for Compose's animation visibility-threshold defaults object (library piece the decompiled code calls).
package unnamed;

public final class ThresholdDefaults {
    public static final ThresholdDefaults INSTANCE = new ThresholdDefaults();

    private ThresholdDefaults() {
    }
}

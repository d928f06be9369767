// Stand-in for Compose's Dp (library piece the decompiled code calls).
package unnamed;

/** A length in density-independent pixels. */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}

// Stand-in for Compose's FontStyle value class (library piece the decompiled code calls).
package unnamed;

/** 0 normal, 1 italic. */
public final class FontStyleValue {
    public final int value;

    public FontStyleValue(int value) {
        this.value = value;
    }
}

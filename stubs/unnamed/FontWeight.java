// Stand-in for Compose's FontWeight (library piece the decompiled code calls).
package unnamed;

/** A font weight from 1 to 1000 (400 normal, 700 bold). */
public final class FontWeight {
    /** The weight of titles: semi-bold. */
    public static final FontWeight titleWeight = new FontWeight(600);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}

/*
 * Describes a finite field extension built from a base field spec and a polynomial. The
 * characteristic comes from the base, and the dimension is the base dimension times the last
 * exponent. Equality and hashing combine both parts.
 */
package unnamed;

import java.math.BigInteger;

public final class ScaledCounter implements FiniteFieldSpec {
    public final FiniteFieldSpec base;
    public final PolynomialTerms multiplier;

    public ScaledCounter(FiniteFieldSpec base, PolynomialTerms multiplier) {
        this.base = base;
        this.multiplier = multiplier;
    }

    @Override
    public final int getDimension() {
        int baseDimension = this.base.getDimension();
        int[] exponents = this.multiplier.exponents;
        // The last exponent acts as the extension degree. For example, base dimension 1 with
        // exponents {0, 1, 8} gives 8. An empty exponents array throws
        // ArrayIndexOutOfBoundsException.
        return baseDimension * exponents[exponents.length - 1];
    }

    @Override
    public final BigInteger getCharacteristic() {
        return this.base.getCharacteristic();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledCounter)) {
            return false;
        }
        ScaledCounter scaledCounter = (ScaledCounter) obj;
        return this.base.equals(scaledCounter.base) && this.multiplier.equals(scaledCounter.multiplier);
    }

    @Override
    public final int hashCode() {
        // The rotation keeps equal halves from cancelling out. Without it, two hashes h would XOR
        // to 0; with it the result is h ^ rotl(h, 16).
        return this.base.hashCode() ^ Integer.rotateLeft(this.multiplier.hashCode(), 16);
    }
}

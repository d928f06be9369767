// Stand-in for BouncyCastle's GF2Polynomial (library piece the decompiled code calls): a polynomial by the exponents of its terms.
package unnamed;

import java.util.Arrays;

public final class PolynomialTerms {
    /** The exponents present, ascending; the last is the degree. */
    public final int[] exponents;

    public PolynomialTerms(int[] exponents) {
        this.exponents = exponents.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PolynomialTerms && Arrays.equals(exponents, ((PolynomialTerms) obj).exponents));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(exponents);
    }
}

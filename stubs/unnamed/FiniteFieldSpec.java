// Stand-in for BouncyCastle's FiniteField (library piece the decompiled code calls): the real interface under this name.
package unnamed;

import org.bouncycastle.math.field.FiniteField;

public interface FiniteFieldSpec extends FiniteField {
}

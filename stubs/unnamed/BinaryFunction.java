// Stand-in for Kotlin's Function2 under a renamed name (library piece the decompiled code calls): a two-argument function.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2 {
}

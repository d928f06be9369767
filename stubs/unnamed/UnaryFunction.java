// Stand-in for Kotlin's Function1 under a renamed name (library piece the decompiled code calls): a one-argument function.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
}

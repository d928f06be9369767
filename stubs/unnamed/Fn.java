// Stand-in for Kotlin's Function3 under a renamed name (library piece the decompiled code calls): a three-argument function.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Fn extends Function3 {
}

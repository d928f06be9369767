// Stand-in for Kotlin's lambda base class kotlin.jvm.internal.Lambda (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.internal.Lambda;

/** The base of a compiled lambda of the given arity; the subclass implements the matching FunctionN. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}

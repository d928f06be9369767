/*
 * Holds a two-argument function as a FunctionRef. The constructor casts, so a Function2 that is
 * not a FunctionRef fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionHolder {
    public final FunctionRef function;

    public FunctionHolder(Function2 function2) {
        this.function = (FunctionRef) function2;
    }
}

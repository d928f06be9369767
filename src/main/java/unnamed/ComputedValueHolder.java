/*
 * Wraps a one-argument function as a ComputedValue and applies it to the given scope on compute;
 * equality and hash code follow the wrapped function, so two holders of the same function compare
 * equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ComputedValue {

    public final LambdaBase compute;

    public ComputedValueHolder(Function1 compute) {
        // The function must also be a LambdaBase, or this cast throws ClassCastException.
        this.compute = (LambdaBase) compute;
    }

    @Override
    public final Object compute(ComputeScope scope) {
        return ((Function1) this.compute).invoke(scope);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ComputedValueHolder) {
            return this.compute.equals(((ComputedValueHolder) other).compute);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }
}

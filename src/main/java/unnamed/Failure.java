/*
 * Serializable holder for the exception of a failed result. The constructor rejects null, and
 * equality, hash code and text all follow the held exception.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        Preconditions.checkNotNull(th, "exception");
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two failures are equal only when their exceptions compare equal through areEqual.
        return (obj instanceof Failure) && Preconditions.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}

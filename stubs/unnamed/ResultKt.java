// Stand-in for Kotlin's kotlin.ResultKt helpers (library piece the decompiled code calls).
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the exception of a failed resumed value (a Failure or Kotlin's own failed Result). */
    public static void throwOnFailure(Object obj) {
        if (obj instanceof Failure) {
            throw ResultKt.<RuntimeException>sneakyThrow(((Failure) obj).exception);
        }
        kotlin.ResultKt.throwOnFailure(obj);
    }

    /** createFailure: wraps a caught exception as a failed value (runCatching's result). */
    public static Object reportFailure(Throwable th) {
        return new Failure(th);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}

package unnamed;

public interface Continuation {
    CoroutineContext getContext();

    /**
     * obj carries either the result value or a failure; receivers unwrap it, for example with
     * throwOnFailure.
     */
    void resumeWith(Object obj);
}

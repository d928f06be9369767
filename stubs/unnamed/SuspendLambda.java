// Stand-in for Kotlin's SuspendLambda (library piece the decompiled code calls): the base of a suspend lambda body.
package unnamed;

/**
 * The Java bodies override create with this package's Continuation; the Kotlin create hands on to it. The
 * arity of the compiled lambda is not kept.
 */
public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation<Object> create(Object value, kotlin.coroutines.Continuation<Object> completion) {
        return create(value, adapt(completion));
    }
}

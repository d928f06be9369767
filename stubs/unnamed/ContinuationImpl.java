// Stand-in for Kotlin's ContinuationImpl (library piece the decompiled code calls): the state object of a suspend function.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuationImpl implements Continuation {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(0, completion);
    }

    /** The continuation as the Java bodies take it: a Kotlin continuation that is no Continuation is wrapped. */
    public static Continuation adapt(kotlin.coroutines.Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new Adapter(continuation);
    }

    static final class Adapter implements Continuation {
        final kotlin.coroutines.Continuation<Object> delegate;

        Adapter(kotlin.coroutines.Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object obj) {
            BaseContinuationImpl.resume(delegate, obj);
        }
    }
}

/*
 * Narrows the Kotlin continuation to Object results and exposes its context and resume entry
 * point.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}

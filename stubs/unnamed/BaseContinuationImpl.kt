// Stand-in for Kotlin's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda/ContinuationImpl), library piece the decompiled coroutine bodies extend.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A coroutine body in compiled form: create copies it with a completion, invokeSuspend runs it to the next
 * suspension point. A resume is dispatched on the context's dispatcher (what the real interception does), then
 * runs invokeSuspend with the value, or with a Failure for an exception, and hands the outcome on to the
 * completion unless the body suspended again.
 */
abstract class BaseContinuationImpl(@Suppress("UNUSED_PARAMETER") arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { step(result) })
        } else {
            step(result)
        }
    }

    private fun step(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.fold({ it }, { Failure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            value
        } catch (e: Throwable) {
            Failure(e)
        }
        resume(completion!!, outcome)
    }

    companion object {
        /** Resumes [completion] with [value]; a Failure becomes a failed result. */
        @JvmStatic
        fun resume(completion: Continuation<Any?>, value: Any?) {
            completion.resumeWith(if (value is Failure) Result.failure(value.exception) else Result.success(value))
        }
    }
}

/*
 * Lets a suspended handler wait for pointer events while converting units at the host's density.
 * Each conversion goes to the host, except dpToPx and pxToDp, which use the host's density value
 * directly. awaitEvent stores its suspended caller in pendingContinuation. runWithDelay starts a
 * job on the host's scope that fails that caller with PointerTimeoutException once the delay
 * passes. When this delegate is resumed as a Continuation, it removes itself from the host's
 * handler list under the host's lock before it resumes the outer continuation.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max

class DensityScopeDelegate(
    val host: DensityHost,
    val continuation: CancellableContinuation<Any?>
) : PixelDensity, Continuation<Any?> {
    val densitySource: DensityHost = host
    /**
     * Set by awaitEvent to the pass most recently asked for.
     */
    var awaitPass: EventPass = EventPass.Main
    /**
     * The caller suspended in awaitEvent; both timeout paths fail it with PointerTimeoutException.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun roundSpToPx(value: Long): Int {
        return densitySource.roundSpToPx(value)
    }

    override fun spToPx(value: Long): Float {
        return densitySource.spToPx(value)
    }

    override fun roundDpToPx(value: Float): Int {
        return densitySource.roundDpToPx(value)
    }

    override fun sizeToPx(size: Long): Long {
        return densitySource.sizeToPx(size)
    }

    override fun spToDp(value: Long): Float {
        return densitySource.spToDp(value)
    }

    /**
     * Nothing here resumes the caller: it stays suspended until another holder of
     * pendingContinuation resumes it, or a timeout fails it.
     */
    suspend fun awaitEvent(mode: EventPass): Any? =
        suspendCancellableCoroutine { pending ->
            awaitPass = mode
            pendingContinuation = pending
        }

    override fun getDensityValue(): Float {
        return densitySource.getDensityValue()
    }

    // Half of the amount by which the minimum touch target exceeds the node size on each axis,
    // packed as two floats.
    val center: Long
        get() {
            // The owner's minimum touch target is converted to pixels, packed as two floats, while
            // host.size packs two ints.
            val minimumSize = host.sizeToPx(OwnerLookup.requireOwner(host).layoutConfig.minimumTargetSize())
            val size = host.size
            // With a 48-pixel minimum width and a node width of 40, this gives (48 - 40) / 2 = 4;
            // a node width of 60 gives max(0, -12) / 2 = 0.
            val horizontal = max(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
            val vertical = max(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
            // Horizontal goes in the upper 32 bits and vertical in the lower 32, masked so the
            // sign bits cannot spill over.
            return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
        }

    override fun dpToSp(value: Float): Long {
        return densitySource.dpToSp(value)
    }

    fun getLayoutConfig(): LayoutConfig {
        return OwnerLookup.requireOwner(host).layoutConfig
    }

    suspend fun runWithDelay(delayMillis: Long, block: suspend DensityScopeDelegate.() -> Any?): Any? {
        // With a delay of zero or less, a caller already suspended in awaitEvent is failed at
        // once, before block runs.
        pendingContinuation?.let {
            if (delayMillis <= 0L) it.resumeWithException(PointerTimeoutException(delayMillis))
        }
        // The job runs on the host's scope, so it keeps running while block is suspended.
        val job = startTimeoutJob(delayMillis)
        return try {
            block()
        } finally {
            // Cancelling in finally, whether block returns or throws, stops the timeout from
            // firing after block has finished.
            job.cancel(TimeoutCancellation)
        }
    }

    private fun startTimeoutJob(duration: Long): Job =
        host.coroutineScope().launch {
            delay(duration)
            // A timeout only fails a caller that is suspended at that moment; otherwise the job
            // simply ends.
            pendingContinuation?.resumeWithException(PointerTimeoutException(duration))
        }

    override fun getFontScale(): Float {
        return densitySource.getFontScale()
    }

    override fun intToDp(value: Int): Float {
        return densitySource.intToDp(value)
    }

    override fun pxToDp(value: Float): Float {
        // Divides by the density directly: 30 px at density 3 gives 10.
        return value / densitySource.getDensityValue()
    }

    override fun resumeWith(result: Result<Any?>) {
        // The handler list is changed under the host's lock, and only after that is the outer
        // continuation resumed.
        synchronized(host.handlerLock) {
            host.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }

    override fun pxToSp(value: Float): Long {
        return densitySource.pxToSp(value)
    }

    override fun sizeToDp(size: Long): Long {
        return densitySource.sizeToDp(size)
    }

    override fun dpToPx(value: Float): Float {
        // Multiplies by the density: 10 at density 2.5 gives 25.
        return densitySource.getDensityValue() * value
    }
}

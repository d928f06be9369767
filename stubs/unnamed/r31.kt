// Stand-in for Compose's Recomposer internals (library piece ScanCoroutine calls): state lock, runner job, close cause, state, info entry, known compositions and the shared set of running recomposers.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class r31 {
    /** The state lock. */
    @JvmField
    val b = Any()

    /** The job running this recomposer; one runner claims it at a time. */
    @JvmField
    var c: Job? = null

    /** The cause this recomposer was closed with, if any. */
    @JvmField
    var d: Throwable? = null

    @JvmField
    val t = MutableStateFlow(n31.Inactive)

    /** This recomposer's entry in the shared running set. */
    @JvmField
    val w: Any = Any()

    private val compositions = ArrayList<zm>()

    /** deriveStateLocked: Idle while a runner job is claimed, Inactive otherwise; a shut-down state stays. */
    fun u() {
        if (t.value <= n31.ShuttingDown) {
            return
        }
        t.value = if (c == null) n31.Inactive else n31.Idle
    }

    /** A copy of the known compositions. */
    fun x(): List<zm> = ArrayList(compositions)

    /** A compare-and-set cell; null is stored as dw1.e, so expecting dw1.e matches a null value. */
    class Cell(initial: Any?) {
        private val ref = AtomicReference(initial ?: dw1.e)

        val value: Any?
            get() = ref.get().let { if (it === dw1.e) null else it }

        fun i(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect ?: dw1.e, update ?: dw1.e)
    }

    companion object {
        /** The info entries of the running recomposers. */
        @JvmField
        val x = Cell(xy0.EMPTY)
    }
}

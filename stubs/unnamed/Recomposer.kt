// Stand-in for Compose's Recomposer internals (library piece ScanCoroutine calls): state lock, runner job, close cause, state, info entry, known compositions and the shared set of running recomposers.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
    /** The state lock. */
    @JvmField
    val stateLock = Any()

    /** The job running this recomposer; one runner claims it at a time. */
    @JvmField
    var runnerJob: Job? = null

    /** The cause this recomposer was closed with, if any. */
    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    val state = MutableStateFlow(RecomposerState.Inactive)

    /** This recomposer's entry in the shared running set. */
    @JvmField
    val recomposerInfo: Any = Any()

    private val compositions = ArrayList<ControlledComposition>()

    /** Idle while a runner job is claimed, Inactive otherwise; a shut-down state stays. */
    fun deriveStateLocked() {
        if (state.value <= RecomposerState.ShuttingDown) {
            return
        }
        state.value = if (runnerJob == null) RecomposerState.Inactive else RecomposerState.Idle
    }

    /** A copy of the known compositions. */
    fun knownCompositions(): List<ControlledComposition> = ArrayList(compositions)

    /** A compare-and-set cell; null is stored as NullSymbol, so expecting NullSymbol matches a null value. */
    class Cell(initial: Any?) {
        private val ref = AtomicReference(initial ?: NullSymbol)

        val value: Any?
            get() = ref.get().let { if (it === NullSymbol) null else it }

        fun compareAndSet(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect ?: NullSymbol, update ?: NullSymbol)
    }

    companion object {
        /** The info entries of the running recomposers. */
        @JvmField
        val runningRecomposers = Cell(PersistentOrderedSet.EMPTY)
    }
}

/*
 * Handles one press-and-release gesture inside a pointer event scope, starting a reset job first
 * and then awaiting the down change, an optional press handler and the final up change.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun syncUsageCoroutine(eventScope: DensityScopeDelegate, coroutineScope: CoroutineScope, onPress: Any?, onUp: Function1<ElapsedTime, Unit>, pressScope: DensityDelegate): Any {
    return eventScope.run {
        val noPress = ReadyChecks.defaultValue
        val resetJob = coroutineScope.launch(start = CoroutineStart.DEFAULT, block = SuspendTaskRunner(pressScope, null, 0))
        val down = ReadyChecks.awaitReadyWithFlag(this@run, 3) as PointerChange
        down.consume()

        // ProcessTask is launched only for an onPress other than the default value.
        if (onPress !== noPress) {
            ReadyChecks.launchWork(coroutineScope, resetJob, ProcessTask(onPress as Function3<Any?, Any?, Any?, Any?>, pressScope, down, null))
        }

        // A null final change ends the gesture with SyncCompletion flag 0; a received one is
        // consumed, completes with flag 1 and reports its position to onUp.
        val up = ReadyChecks.awaitFinalReady(this@run, EventPass.Main) as PointerChange?
        if (up != null) {
            up.consume()
            ReadyChecks.launchWork(coroutineScope, resetJob, SyncCompletion(pressScope, null, 1))
            onUp(ElapsedTime(up.position))
        } else {
            ReadyChecks.launchWork(coroutineScope, resetJob, SyncCompletion(pressScope, null, 0))
        }

        Unit
    }
}

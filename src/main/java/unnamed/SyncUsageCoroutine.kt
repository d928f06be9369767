package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun `syncUsageCoroutine`(eventScope: DensityScopeDelegate, coroutineScope: CoroutineScope, eventMask: Any?, onUp: Function1<ElapsedTime, Unit>, pressScope: DensityDelegate): Any {
    return eventScope.run {
        val defaultEvent = ReadyChecks.defaultValue
        // This job is passed to every later launchWork call.
        val controlChannel = coroutineScope.launch(start = CoroutineStart.DEFAULT, block = SuspendTaskRunner(pressScope, null, 0))
        val eventFlow = ReadyChecks.awaitReadyWithFlag(this@run, 3) as PointerChange
        eventFlow.consume()

        // ProcessTask is launched only for a mask other than the default value.
        if (eventMask !== defaultEvent) {
            ReadyChecks.launchWork(coroutineScope, controlChannel, ProcessTask(eventMask as Function3<Any?, Any?, Any?, Any?>, pressScope, eventFlow, null))
        }

        val eventCallback = ReadyChecks.awaitFinalReady(this@run, EventPass.Main) as PointerChange?
        // With no final event, completion runs with 0 and onUp is never called.
        if (eventCallback != null) {
            eventCallback.consume()
            ReadyChecks.launchWork(coroutineScope, controlChannel, SyncCompletion(pressScope, null, 1))
            onUp(ElapsedTime(eventCallback.position))
        } else {
            ReadyChecks.launchWork(coroutineScope, controlChannel, SyncCompletion(pressScope, null, 0))
        }

        Unit
    }
}

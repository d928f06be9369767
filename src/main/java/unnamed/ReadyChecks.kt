package unnamed

object ReadyChecks {

    @JvmField
    val defaultValue: CheckConfig = CheckConfig(3, null, 2)

    /**
     * Waits for events on pass [pass] until no change fails the check, then returns the first change.
     * @param scope the scope events are read from.
     * @param strict when true, a change fails if it is consumed, was already down or is not down;
     * otherwise it fails unless [PointerChanges.isNewPress] holds.
     * @param pass the pass to read events on.
     * @return the first change of the accepted event.
     */
    @JvmStatic
    suspend fun awaitReady(
        scope: DensityScopeDelegate,
        strict: Boolean,
        pass: EventPass
    ): Any? {
        while (true) {
            val result = scope.awaitEvent(pass)
            val list = (result as InputEvent).changes as List<Any?>
            // A single failing change rejects the whole event, and the loop waits for the next
            // one.
            val ready = list.all { item ->
                val change = item as PointerChange
                val rejected = if (strict) {
                    change.isConsumed() || change.wasDown || !change.isDown
                } else {
                    !PointerChanges.isNewPress(change)
                }
                !rejected
            }
            if (ready) {
                // An empty change list passes all(), and list[0] then throws.
                return list[0]
            }
        }
    }

    /**
     * Delegates to [awaitReady] on [EventPass.Main].
     * @param scope the scope events are read from.
     * @param mask control bits — bit 0 enables the strict check.
     * @return the awaited result.
     */
    @JvmStatic
    suspend fun awaitReadyWithFlag(
        scope: DensityScopeDelegate,
        mask: Int
    ): Any? {
        // Only bit 0 is read; the other bits of mask are ignored.
        val strict = (mask and 1) != 0
        return awaitReady(scope, strict, EventPass.Main)
    }

    /**
     * Launches a [ProcessTask] over [resetJob] and [block] in [scope].
     * @param scope the scope to launch in.
     * @param resetJob the job the task waits for before it runs [block].
     * @param block the task body.
     * @return the launched job.
     */
    @JvmStatic
    fun launchWork(
        scope: kotlinx.coroutines.CoroutineScope,
        resetJob: ValueStream,
        block: Function2<Any?, Any?, Any?>
    ): DeferredJob {
        return CoroutineLaunchers.launchTask(scope, null, ProcessTask(resetJob, block, null), 1)
    }

    /**
     * Waits until every change of an event is a release and returns the first change.
     * Returns null once a change is consumed or outside the bounds, or once the
     * [EventPass.Final] pass shows a consumed change.
     * @param scope the scope events are read from.
     * @param pass the pass to read events on.
     * @return the first change of the released event, or null.
     */
    @JvmStatic
    suspend fun awaitFinalReady(
        scope: DensityScopeDelegate,
        pass: EventPass
    ): Any? {
        while (true) {
            val result = scope.awaitEvent(pass)
            val list = (result as InputEvent).changes as List<Any?>
            // The release check runs before the cancel check, so an all-release event returns even
            // when a change is consumed.
            val allReleased = list.all { PointerChanges.isRelease(it as PointerChange) }
            if (allReleased) {
                return list[0]
            }

            val cancelled = list.any { item ->
                val change = item as PointerChange
                change.isConsumed() || PointerChanges.isOutside(change, scope.host.size, scope.center)
            }
            if (cancelled) {
                return null
            }

            // Each round reads a second event on the Final pass, so one loop takes two events.
            val resultInner = scope.awaitEvent(EventPass.Final)
            val listInner = (resultInner as InputEvent).changes
            val anyConsumedInner = listInner.any { it.isConsumed() }
            if (anyConsumedInner) {
                return null
            }
        }
    }
}

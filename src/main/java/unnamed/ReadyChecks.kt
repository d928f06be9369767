package unnamed

object ReadyChecks {

    @JvmField
    val defaultValue: CheckConfig = CheckConfig(3, null, 2)

    /**
     * Waits for events on pass [g] until no change fails the check, then returns the first change.
     * @param jj the scope events are read from.
     * @param z when true, a change fails if it is consumed, was already down or is not down;
     * otherwise it fails unless [PointerChanges.isNewPress] holds.
     * @param g the pass to read events on.
     * @return the first change of the accepted event.
     */
    @JvmStatic
    suspend fun awaitReady(
        jj: DensityScopeDelegate,
        z: Boolean,
        g: EventPass
    ): Any? {
        while (true) {
            val result = jj.awaitEvent(g)
            val list = (result as InputEvent).changes as List<Any?>
            // A single failing change rejects the whole event, and the loop waits for the next
            // one.
            val ready = list.all { item ->
                val change = item as PointerChange
                val rejected = if (z) {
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
     * @param jj the scope events are read from.
     * @param mask control bits — bit 0 enables the strict check.
     * @return the awaited result.
     */
    @JvmStatic
    suspend fun awaitReadyWithFlag(
        jj: DensityScopeDelegate,
        mask: Int
    ): Any? {
        // Only bit 0 is read; the other bits of mask are ignored.
        val z2 = (mask and 1) != 0
        return awaitReady(jj, z2, EventPass.Main)
    }

    /**
     * Launches a [ProcessTask] over [fe] and [m] in [sq].
     * @param sq the scope to launch in.
     * @param fe the source handed to the task.
     * @param m the task body.
     * @return the launched job.
     */
    @JvmStatic
    fun launchWork(
        sq: kotlinx.coroutines.CoroutineScope,
        fe: ValueStream,
        m: Function2<Any?, Any?, Any?>
    ): DeferredJob {
        return CoroutineLaunchers.launchTask(sq, null, ProcessTask(fe, m, null), 1)
    }

    /**
     * Waits until every change of an event is a release and returns the first change.
     * Returns null once a change is consumed or outside the bounds, or once the
     * [EventPass.Final] pass shows a consumed change.
     * @param jj the scope events are read from.
     * @param g the pass to read events on.
     * @return the first change of the released event, or null.
     */
    @JvmStatic
    suspend fun awaitFinalReady(
        jj: DensityScopeDelegate,
        g: EventPass
    ): Any? {
        while (true) {
            val result = jj.awaitEvent(g)
            val list = (result as InputEvent).changes as List<Any?>
            // The release check runs before the cancel check, so an all-release event returns even
            // when a change is consumed.
            val allReleased = list.all { PointerChanges.isRelease(it as PointerChange) }
            if (allReleased) {
                return list[0]
            }

            val cancelled = list.any { item ->
                val change = item as PointerChange
                change.isConsumed() || PointerChanges.isOutside(change, jj.host.size, jj.center)
            }
            if (cancelled) {
                return null
            }

            // Each round reads a second event on the Final pass, so one loop takes two events.
            val resultInner = jj.awaitEvent(EventPass.Final)
            val listInner = (resultInner as InputEvent).changes as List<PointerChange>
            val anyConsumedInner = listInner.any { it.isConsumed() }
            if (anyConsumedInner) {
                return null
            }
        }
    }
}

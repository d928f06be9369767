package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendTaskRunner(
    private val task: DensityDelegate,
) : suspend (CoroutineScope) -> Unit {
    // The launch-block form: the completion and kind of the compiled lambda are not used.
    constructor(task: DensityDelegate, completion: Any?, kind: Int) : this(task)

    /**
     * Suspends for as long as task.perform() does, with no handling of its own.
     */
    suspend fun execute() {
        task.perform()
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}

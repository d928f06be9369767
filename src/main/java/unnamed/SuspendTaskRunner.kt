package unnamed

class SuspendTaskRunner(
    private val task: DensityDelegate,
) {
    /**
     * Suspends for as long as task.perform() does, with no handling of its own.
     */
    suspend fun execute() {
        task.perform()
    }
}

/*
 * Passes count, a fixed 6 and value straight to the provider's perform call.
 */
package unnamed

internal suspend fun retryCollect(
    provider: Action,
    count: Int,
    tracker: SharingStartedMode,
    value: Int
) {
    provider.perform(count, 6, value)
}

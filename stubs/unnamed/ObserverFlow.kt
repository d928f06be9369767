// Stand-in for the conflated channel Compose's animator-scale observer signals through; the real kotlinx.coroutines Channel does the work.
package unnamed

typealias ObserverFlow = kotlinx.coroutines.channels.Channel<Unit>

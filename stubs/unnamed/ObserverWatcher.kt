// Stand-in for the channel iterator Compose's animator-scale observer loops on; hands on to kotlinx.coroutines' ChannelIterator.
package unnamed

class ObserverWatcher(flow: ObserverFlow) {
    private val iterator = flow.iterator()

    suspend fun hasNext(): Boolean = iterator.hasNext()

    fun next() = iterator.next()
}

// Stand-in for the side effect of Compose's animateValueAsState that sends the new target (library piece the decompiled code calls).
package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Sends value to channel (a kotlinx channel) when invoked; kind is the merged lambda's case. */
class ChannelSendEffect(@JvmField val channel: Any?, @JvmField val kind: Int, @JvmField val value: Any?) : NoArgFunction {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (channel as SendChannel<Any?>).trySend(value)
        return Unit
    }
}

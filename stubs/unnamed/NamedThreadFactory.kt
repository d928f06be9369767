// Stand-in for OkHttp's threadFactory(name, daemon) (library piece the decompiled code calls).
package unnamed

import java.util.concurrent.ThreadFactory

/** Makes threads that all carry [name] and are daemon threads when [daemon] is true. */
class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}

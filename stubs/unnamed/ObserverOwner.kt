// Stand-in for the owner of a snapshot observer's two workers (library piece the decompiled code calls).
package unnamed

interface ObserverOwner {
    /** Read on every run, so a replaced host is used next time. */
    val host: Host

    interface Host {
        val primaryWorker: Worker
        val secondaryWorker: Worker
    }

    interface Worker {
        suspend fun drain()

        suspend fun flush()
    }
}

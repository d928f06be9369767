package unnamed

// Runs the host's primary worker.
suspend fun runPrimaryWorker(owner: ObserverOwner) {
    // host is read on every call, so a replaced host is used on the next run.
    val host = owner.host
    host.primaryWorker.drain()
}

// Runs the host's secondary worker.
suspend fun runSecondaryWorker(owner: ObserverOwner) {
    val host = owner.host
    val worker = host.secondaryWorker
    worker.flush()
}

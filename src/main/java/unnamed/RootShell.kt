package unnamed

/**
 * The device's root shell (the binary named by a setting, default su).
 */
class RootShell {
    /** Whether a root shell can be opened; the scan stores it as the popup-evidence setting. */
    suspend fun isRootAvailable(): Boolean =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}

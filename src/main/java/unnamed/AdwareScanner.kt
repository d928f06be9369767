package unnamed

import android.content.pm.PackageManager
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.InstalledApp
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * Scans the installed apps against the definitions and the popup evidence; progress messages go to
 * onProgress.
 */
class AdwareScanner(
    packageManager: () -> PackageManager,
    private val kind: Int,
    private val onProgress: (String) -> Unit,
) {
    val packageInfoProvider = PackageInfoProvider(packageManager)

    suspend fun scan(
        definitions: AdwareDefinitions,
        popupEvidence: PopupEvidenceSnapshot,
        allowlistedPackages: Set<String>,
    ): ScanResult = AdwareScanCoroutine().scan(allowlistedPackages, this, definitions, popupEvidence)

    /** Packages seen through the root shell; empty when it lists none. */
    suspend fun rootScan(): List<InstalledApp> =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")

    class PackageInfoProvider(private val packageManager: () -> PackageManager) {
        fun loadInstalledApps(): List<InstalledApp> =
            throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
    }
}

package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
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

    /**
     * Packages seen through the root shell (`pm list packages -f -i`, lines such as
     * `package:/data/app/.../base.apk=com.example  installer=com.android.vending`); empty when root is
     * unavailable or the command fails. The label is the package name; apks under /system/,
     * /system_ext/, /product/ or /vendor/ are system apps, under priv-app privileged; no permissions or
     * times are known.
     */
    suspend fun rootScan(): List<InstalledApp> {
        val shell = RootShell()
        if (!shell.isRootAvailable()) return emptyList()
        val listing = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            shell.run("pm list packages -f -i")
        } ?: return emptyList()
        return listing.lines().map { it.trim() }.filter { it.startsWith("package:") }.map { line ->
            val entry = line.removePrefix("package:").substringBefore(" installer=").trim()
            val apk = entry.substringBeforeLast('=', "")
            val packageName = entry.substringAfterLast('=')
            val installer = line.substringAfter(" installer=", "null").trim()
            InstalledApp(
                packageName = packageName,
                label = packageName,
                isSystem = listOf("/system/", "/system_ext/", "/product/", "/vendor/").any { apk.startsWith(it) },
                isUpdatedSystem = false,
                isPrivileged = "/priv-app/" in apk,
                installerPackageName = installer.takeUnless { it == "null" },
                requestedPermissions = emptySet(),
                firstInstallTimeMillis = 0,
                lastUpdateTimeMillis = 0,
            )
        }
    }

    class PackageInfoProvider(private val packageManager: () -> PackageManager) {
        /**
         * Every installed package except this app, with its requested permissions. Privileged means
         * a system app with the privileged flag or installed under /system/priv-app.
         */
        @Suppress("DEPRECATION")
        fun loadInstalledApps(): List<InstalledApp> {
            val pm = packageManager()
            return pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
                .filter { it.packageName != OWN_PACKAGE }
                .map { info ->
                    val appInfo = info.applicationInfo
                    val flags = appInfo?.flags ?: 0
                    val system = flags and ApplicationInfo.FLAG_SYSTEM != 0
                    val privilegedFlag = (appInfo?.privateFlags ?: 0) and ApplicationInfo.PRIVATE_FLAG_PRIVILEGED != 0
                    InstalledApp(
                        packageName = info.packageName,
                        label = appInfo?.loadLabel(pm)?.toString() ?: info.packageName,
                        isSystem = system,
                        isUpdatedSystem = flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0,
                        isPrivileged = system && (privilegedFlag || appInfo?.sourceDir.orEmpty().startsWith("/system/priv-app/")),
                        installerPackageName = installerOf(pm, info.packageName),
                        requestedPermissions = info.requestedPermissions?.toSet().orEmpty(),
                        firstInstallTimeMillis = info.firstInstallTime,
                        lastUpdateTimeMillis = info.lastUpdateTime,
                    )
                }
        }

        @Suppress("DEPRECATION")
        private fun installerOf(pm: PackageManager, packageName: String): String? = try {
            if (Build.VERSION.SDK_INT >= 30) pm.getInstallSourceInfo(packageName).installingPackageName
            else pm.getInstallerPackageName(packageName)
        } catch (e: Exception) {
            null
        }

        private companion object {
            const val OWN_PACKAGE = "com.taltavel.adwarecleaner"
        }
    }
}

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

class AppInfoLoader(private val context: Context, private val kind: Int) {
    /**
     * The packages for the popup-permission tab: of the given findings' packages, those still
     * installed that request SYSTEM_ALERT_WINDOW (may draw over other apps), in the given order and
     * without this app. Packages that are gone are left out.
     */
    @Suppress("DEPRECATION")
    fun loadRelatedPackages(packageNames: List<String>): List<String> {
        val pm = context.packageManager
        return packageNames.distinct().filter { name ->
            name != context.packageName && try {
                val info = pm.getPackageInfo(name, PackageManager.GET_PERMISSIONS)
                info.requestedPermissions?.contains(Manifest.permission.SYSTEM_ALERT_WINDOW) == true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}

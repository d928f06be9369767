/*
 * Reads device usage data for the app: whether it holds usage-stats access, which packages provide
 * home screens, and each package's visible time over the last day. Package names are lowercased
 * with Locale.ROOT in both queries, so both yield keys in the same form.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

class UsageHelper(val context: Context) {

    fun hasUsageAccess(): Boolean {
        val ctx = context
        val appOps = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            ctx.packageName
        )
        
        // Only MODE_ALLOWED counts; MODE_DEFAULT or any other mode returns false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    companion object {
        fun queryLauncherPackages(helper: UsageHelper): Set<String> {
            val ctx = helper.context
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            
            val apps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ctx.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                ctx.packageManager.queryIntentActivities(intent, 0)
            }

            return apps.mapNotNull { it.activityInfo?.packageName?.lowercase(Locale.ROOT) }.toSet()
        }

        fun queryUsageTimes(helper: UsageHelper, manager: UsageStatsManager): Map<String, Long> {
            val currentTime = System.currentTimeMillis()
            // 86400000 ms is 24 × 60 × 60 × 1000, so the window covers the last 24 hours.
            val dayAgo = currentTime - 86400000L
            val stats = try {
                manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, dayAgo, currentTime) ?: return emptyMap()
            } catch (e: Exception) {
                return emptyMap()
            }

            // associate keeps the last stat per package, so when INTERVAL_BEST returns several
            // buckets for one package, only the last bucket's time survives.
            return stats.associate { stat ->
                val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) stat.totalTimeVisible else stat.totalTimeInForeground
                stat.packageName.lowercase(Locale.ROOT) to time
            }
        }
    }
}

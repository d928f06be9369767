package unnamed

import android.content.Context

class AppInfoLoader(private val context: Context, private val kind: Int) {
    /** The installed packages related to the given findings' packages. */
    fun loadRelatedPackages(packageNames: List<String>): List<String> =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}

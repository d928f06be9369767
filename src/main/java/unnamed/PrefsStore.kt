package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * One prefs file per kind: 0 the settings (remembered credentials), 1 the scan prefs (device id),
 * any other value the cache (allowlist).
 */
class PrefsStore(context: Context, kind: Int) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(
        when (kind) {
            0 -> "taltavel_settings"
            1 -> "taltavel_scan_prefs"
            else -> "taltavel_cache"
        },
        Context.MODE_PRIVATE,
    )

    fun deviceId(): String =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")

    fun saveCredentials(username: String, password: String) {
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")
    }

    /** The allowlisted package names; empty until one is stored. */
    fun load(): Set<String> = prefs.getStringSet("allowlist", null)?.toSet() ?: emptySet()
}

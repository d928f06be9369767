package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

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

    /** A random id made on first use and kept for the life of the install. */
    fun deviceId(): String =
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }

    /** The username in plain text and the password encrypted with the session key. */
    fun saveCredentials(username: String, password: String) {
        prefs.edit().putString("username", username).putString("password_blob", SessionStorage.encrypt(password)).apply()
    }

    /** The allowlisted package names; empty until one is stored. */
    fun load(): Set<String> = prefs.getStringSet("allowlist", null)?.toSet() ?: emptySet()

    /** Replaces the stored allowlist, which load() reads back. */
    fun saveAllowlist(packages: Set<String>) {
        prefs.edit().putStringSet("allowlist", packages).apply()
    }
}

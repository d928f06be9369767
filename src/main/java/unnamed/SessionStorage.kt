/*
 * Persists two kinds of data in private SharedPreferences: a login session as encrypted JSON and
 * adware definitions as plain JSON. The constructor's kind picks the preferences file, so each
 * instance writes into one file only. Session encryption goes through encrypt with an AES-GCM key
 * kept in the Android key store, which getKey fetches or creates on every call, and decrypt
 * reverses the stored format.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.taltavel.adwarecleaner.data.AdwareDefinitions

import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import kotlinx.serialization.json.Json

class SessionStorage(context: Context, kind: Int) {
    @JvmField val prefs: SharedPreferences
    val json: Json

    init {
        // kind 1 stores the encrypted session, any other value the adware definitions
        when (kind) {
            1 -> {
                prefs = context.applicationContext.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)
                json = Json { ignoreUnknownKeys = true }
            }
            else -> {
                prefs = context.applicationContext.getSharedPreferences(DEFINITIONS_PREFS, Context.MODE_PRIVATE)
                json = Json { ignoreUnknownKeys = true }
            }
        }
    }

    fun saveSession(session: LoginSession) {
        val payload = json.encodeToString(LoginSession.serializer(), session)
        // A failure during encryption, such as a key store error, is swallowed and nothing is
        // written, so any previously stored session stays in place.
        val encrypted = runCatching { encrypt(payload) }.getOrNull() ?: return
        prefs.edit().putString(KEY_SESSION, encrypted).apply()
    }

    fun saveDefinitions(definitions: AdwareDefinitions) {
        // Sets are copied to lists and the source is stored as its name string, so the cached JSON
        // holds only plain values.
        val payload = DefinitionsCache(
            revision = definitions.revision,
            exactEntries = definitions.exactEntries.toList(),
            wildcardEntries = definitions.wildcardEntries.toList(),
            whitelistExact = definitions.whitelistExact.toList(),
            whitelistWildcard = definitions.whitelistWildcard.toList(),
            source = definitions.source.name
        )
        prefs.edit()
            .putString(KEY_DEFINITIONS, json.encodeToString(DefinitionsCache.serializer(), payload))
            .apply()
    }

    companion object {
        private const val SESSION_PREFS = "taltavel_secure_session"
        private const val DEFINITIONS_PREFS = "taltavel_definitions"
        private const val KEY_SESSION = "session.v1"
        private const val KEY_DEFINITIONS = "definitions.v1"
        private const val KEY_ALIAS = "taltavel_mobile_session"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        // Input format: base64(iv) + ":" + base64(ciphertext)
        fun decrypt(encrypted: String): String {
            // Base64 output never contains a colon, so splitting at the first one with limit 2
            // separates the IV from the ciphertext; input without a colon throws.
            val parts = encrypted.split(':', limit = 2)
            if (parts.size != 2) {
                throw IllegalArgumentException("invalid_encrypted_session")
            }
            val iv = Base64.decode(parts[0], Base64.NO_WRAP)
            val data = Base64.decode(parts[1], Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // GCM checks a 128-bit authentication tag, so a wrong key or altered data makes
            // doFinal throw instead of returning wrong text.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), GCMParameterSpec(128, iv))
            return String(cipher.doFinal(data), Charsets.UTF_8)
        }

        fun encrypt(plainText: String): String {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is supplied here; the cipher generates one, which is read back from cipher.iv
            // and stored in front of the ciphertext so decrypt can reuse it.
            cipher.init(Cipher.ENCRYPT_MODE, getKey())
            val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
        }

        // Returns the AES key from the Android key store, creating it on first use.
        fun getKey(): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val entry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
            if (entry != null) {
                return entry.secretKey
            }
            // The key lives only inside the key store; if it is removed, a fresh key is generated
            // here and sessions saved earlier can no longer be decrypted.
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build()
            )
            return generator.generateKey()
        }
    }
}

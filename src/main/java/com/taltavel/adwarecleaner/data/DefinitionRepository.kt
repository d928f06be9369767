/*
 * Fetches adware definitions from the API and accepts them only after an Ed25519 signature over a
 * canonical JSON form of the payload checks out, then parses them as signed server definitions.
 * The checks run in a fixed order (response success, payload present, algorithm name, signature,
 * key id, signature verification), and each failure throws a DefinitionException carrying a short
 * code string. fetchForSession wraps the signed path and, only when the constructor flag is set,
 * falls back to two plain-text mirror lists that are parsed without any signature check.
 */
package com.taltavel.adwarecleaner.data

import com.taltavel.adwarecleaner.api.TaltaVelMobileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import java.security.MessageDigest
import java.util.Base64

class DefinitionRepository(
    private val api: TaltaVelMobileApi,
    private val verifier: DefinitionJson,
    private val allowUnsignedDebugFallback: Boolean,
) {
    suspend fun fetchSigned(accessToken: String): AdwareDefinitions = withContext(Dispatchers.IO) {
        val response = api.definitions(accessToken)
        if (!response.success) {
            // The server's error code is preferred over its error text, and a generic code is used
            // when both are null.
            throw DefinitionException(response.error_code ?: response.error ?: "definitions_fetch_failed")
        }
        val definitions = response.definitions ?: throw DefinitionException("definitions_payload_missing")
        if (response.signature_algorithm != "Ed25519") {
            throw DefinitionException("definition_signature_algorithm_invalid")
        }
        val signature = response.signature ?: throw DefinitionException("definition_signature_missing")
        val keyId = response.key_id ?: throw DefinitionException("definition_key_id_missing")
        val publicKeyBase64 = "E8JNBgwCLfupWMz0cs74PUrEEsKI9ga0gGRp9oh2hJE="
        if (publicKeyBase64.isBlank()) {
            throw DefinitionException("definition_public_key_missing")
        }
        val publicKey = try {
            Base64.getDecoder().decode(publicKeyBase64)
        } catch (exception: IllegalArgumentException) {
            throw DefinitionException("definition_public_key_invalid")
        }
        // The key id is the first 16 hex characters of the public key's SHA-256 digest.
        val expectedKeyId = MessageDigest.getInstance("SHA-256")
            .digest(publicKey)
            .joinToString(separator = "") { "%02x".format(it) }
            .take(16)
        // A key id that does not match the embedded key is rejected before any signature
        // verification runs.
        if (keyId != expectedKeyId) {
            throw DefinitionException("definition_key_id_mismatch")
        }
        val signatureBytes = try {
            Base64.getDecoder().decode(signature)
        } catch (exception: IllegalArgumentException) {
            throw DefinitionException("definition_signature_invalid")
        }
        // The signature covers these exact UTF-8 bytes, so canonicalJson must reproduce the
        // signer's serialization byte for byte, or verification fails.
        val payload = verifier.canonicalJson(definitions).toByteArray(Charsets.UTF_8)
        val verifierSigner = Ed25519Signer()
        // false puts the signer in verify mode, and the key bytes are read starting at offset 0.
        verifierSigner.init(false, Ed25519PublicKeyParameters(publicKey, 0))
        verifierSigner.update(payload, 0, payload.size)
        if (!verifierSigner.verifySignature(signatureBytes)) {
            throw DefinitionException("definition_signature_mismatch")
        }
        DefinitionCodec.parse(definitions, DefinitionSource.SIGNED_SERVER)
    }

    suspend fun fetchForSession(accessToken: String): AdwareDefinitions {
        return try {
            fetchSigned(accessToken)
        } catch (error: Exception) {
            if (!allowUnsignedDebugFallback) {
                throw error
            }
            fetchUnsignedDebugFallback()
        }
    }

    suspend fun fetchUnsignedDebugFallback(): AdwareDefinitions = withContext(Dispatchers.IO) {
        // The flag is checked again because this public method can be called directly, bypassing
        // fetchForSession.
        if (!allowUnsignedDebugFallback) {
            throw DefinitionException("unsigned_debug_fallback_disabled")
        }
        val packages = api.publicMirrorText("/mirror/adware/adware_packages.txt")
        val whitelist = api.publicMirrorText("/mirror/adware/whitelist_remote.txt")
        DefinitionCodec.parseLegacyText(packages, whitelist)
    }
}

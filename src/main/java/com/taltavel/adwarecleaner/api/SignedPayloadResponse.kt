/*
 * Models a serializable server reply that reports success or error details and may carry manifest
 * and definitions JSON with signature fields.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field has a default, so JSON lacking any key still decodes, with success false and the
 * rest null.
 */
@Serializable
data class SignedPayloadResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val manifest: JsonObject? = null,
    val definitions: JsonObject? = null,
    val signature_algorithm: String? = null,
    val key_id: String? = null,
    val signature: String? = null,
)

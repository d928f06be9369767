/*
 * Holds a decoded token-refresh reply; every field has a default, so keys missing from the JSON
 * still decode.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

@Serializable
data class MobileRefreshResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val access_token: String? = null,
    val session_id: String? = null,
    val expires_in: Int = 0,
    val license_key: String? = null,
    val username: String? = null
)

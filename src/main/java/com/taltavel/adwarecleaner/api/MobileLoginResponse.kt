/*
 * Holds the decoded body of a mobile login reply, with error details plus license, token, session
 * and expiry fields.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys absent from the JSON decode as false, null or zero; the
 * snake_case property names are the JSON keys themselves.
 */
@Serializable
data class MobileLoginResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val license_key: String? = null,
    val access_token: String? = null,
    val refresh_token: String? = null,
    val session_id: String? = null,
    val expires_in: Int = 0,
    val refresh_expires_in: Int = 0,
    val license_expiry_date: String? = null,
    val license_days_remaining: Int? = null
)

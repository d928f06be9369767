/*
 * Models a license status reply that kotlinx.serialization decodes.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as false or null.
 */
@Serializable
data class LicenseStatusResponse(
    val success: Boolean = false,
    val license_expiry_date: String? = null,
    val license_days_remaining: Int? = null,
    val error: String? = null
)

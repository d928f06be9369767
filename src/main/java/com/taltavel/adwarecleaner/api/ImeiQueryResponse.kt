/*
 * Decoded reply to an IMEI query, carrying error fields beside an optional outcome.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * Because every field has a default, JSON keys that are absent still decode.
 */
@Serializable
data class ImeiQueryResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val outcome: ImeiQueryOutcome? = null,
    val cached: Boolean = false,
    val operator_result: String? = null
)

/*
 * Holds seven string fields as one serializable record, each field defaulting to empty.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * The defaults let kotlinx.serialization decode input that omits any key, and property names serve
 * as keys unchanged.
 */
@Serializable
data class ImeiQueryOutcome(
    val imei: String = "",
    val status: String = "",
    val model: String = "",
    val source: String = "",
    val checked_at: String = "",
    val terminal: String = "",
    val details: String = "",
)

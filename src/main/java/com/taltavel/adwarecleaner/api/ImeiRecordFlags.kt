/*
 * Four decoded boolean flags that describe an IMEI record.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * Any missing key decodes as false.
 */
@Serializable
data class ImeiRecordFlags(
    val registered: Boolean = false,
    val used: Boolean = false,
    val dropped: Boolean = false,
    val transient: Boolean = false
)

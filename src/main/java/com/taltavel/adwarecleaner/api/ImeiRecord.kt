package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * IMEI kayıt satırı.
 * 14 alan + flags nesnesi.
 */
@Serializable
data class ImeiRecord(
    val row_uid: String = "",
    val imei: String = "",
    val status: String? = null,
    val model_info: String? = null,
    val kaynak: String? = null,
    val status_category: String? = null,
    val notes: String? = null,
    val fmi_status: String? = null,
    val added_timestamp: String? = null,
    val last_checked: String? = null,
    val query_date: String? = null,
    val is_used: Boolean? = null,
    val dropped_from_registered: Boolean? = null,
    val updated_at: String? = null,
    val flags: ImeiRecordFlags = ImeiRecordFlags(),
)

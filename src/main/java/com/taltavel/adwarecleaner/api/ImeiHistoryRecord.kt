package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

// Kullanıcının IMEI sorgu geçmişi için kayıt modeli.
@Serializable
data class ImeiHistoryRecord(
    val row_uid: String = "",
    val operation: String = "",
    val imei: String = "",
    val status: String = "",
    val model: String? = null,
    val source: String? = null,
    val checked_at: String? = null,
    val fmi_status: String? = null,
    val created_at: String? = null,
)

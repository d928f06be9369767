package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * IMEI listesi yanıt sarmalayıcısı.
 *
 * - success  : sorgu başarılı mı?
 * - error    : hata nedeni (success=false ise)
 * - error_code: kısa hata kodu
 * - route    : route değeri (varsayılan "all")
 * - count    : döndürülen satır sayısı
 * - records  : IMEI kayıtları listesi
 */
@Serializable
data class ImeiListResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val route: String = "all",
    val count: Int = 0,
    val records: List<ImeiRecord> = emptyList()
)

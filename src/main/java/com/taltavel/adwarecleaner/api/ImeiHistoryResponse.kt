package com.taltavel.adwarecleaner.api

import kotlinx.serialization.Serializable

/**
 * IMEI geçmişi yanıt sarmalayıcısı.
 *
 * - success       : sorgu başarılı mı?
 * - error         : başarısızlık nedeni (success=false ise)
 * - error_code    : kısa hata kodu
 * - count         : döndürülen satır sayısı
 * - records       : bu IMEI'nin geçmiş kayıtları
 */
@Serializable
data class ImeiHistoryResponse(
    val success: Boolean = false,
    val error: String? = null,
    val error_code: String? = null,
    val count: Int = 0,
    val records: List<ImeiHistoryRecord> = emptyList()
)

package com.taltavel.adwarecleaner.api

/**
 * Client for the TaltaVel mobile API. The system property taltavel.api.url, when set, replaces the
 * given base URL (runs and tests point it at the local API stand-in).
 */
class TaltaVelMobileApi(baseUrl: String) {
    private val baseUrl: String = System.getProperty("taltavel.api.url") ?: baseUrl

    suspend fun login(username: String, password: String, deviceId: String, appVersion: String, versionCode: Int): MobileLoginResponse =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")

    suspend fun refresh(refreshToken: String): MobileRefreshResponse =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")

    suspend fun definitions(accessToken: String): SignedPayloadResponse =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")

    suspend fun publicMirrorText(path: String): String =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")

    suspend fun fetchImeiList(accessToken: String, route: String, search: String): ImeiListResponse =
        throw UnsupportedOperationException("Sign-in: login, stored session, token refresh, remember me, logout, licence days")
}

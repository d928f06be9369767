/*
 * Sends the app's requests to the mobile API and turns the replies into typed responses. Each
 * public method picks a path and passes `send` a bearer token, a JSON body or query parameters as
 * needed. `send` does the HTTP work on the IO dispatcher and returns the raw body text, and the
 * caller decodes it with the lenient `json` instance. One `OkHttpClient` and one base URL, both
 * fixed at construction, are shared by every call. None of the methods depends on another having
 * run first; the tokens each one needs are passed in by the caller.
 */
package com.taltavel.adwarecleaner.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Client for the TaltaVel mobile API. The system property taltavel.api.url, when set, replaces the
 * given base URL (runs and tests point it at the local API stand-in).
 */
class TaltaVelMobileApi(baseUrl: String) {
    /**
     * The property is read once, when the object is built, so setting it later has no effect on an
     * existing client.
     */
    private val baseUrl: String = System.getProperty("taltavel.api.url") ?: baseUrl
    /**
     * One client is reused by every request so connections can be pooled; connecting may take up
     * to 15 seconds and each read up to 30.
     */
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    /**
     * Fields the server adds that the response classes lack are skipped instead of failing the
     * decode; a missing required field still throws.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * POSTs the five fields as one JSON object; version_code goes as a JSON number, the rest as
     * strings.
     */
    suspend fun login(username: String, password: String, deviceId: String, appVersion: String, versionCode: Int): MobileLoginResponse =
        json.decodeFromString(send("/api/mobile/login", body = buildJsonObject {
            put("username", username)
            put("password", password)
            put("device_id", deviceId)
            put("app_version", appVersion)
            put("version_code", versionCode)
        }))

    /**
     * Sends no Authorization header: the refresh token travels only in the body.
     */
    suspend fun refresh(refreshToken: String): MobileRefreshResponse =
        json.decodeFromString(send("/api/mobile/refresh", body = buildJsonObject { put("refresh_token", refreshToken) }))

    /**
     * A GET carrying the access token as a bearer header.
     */
    suspend fun definitions(accessToken: String): SignedPayloadResponse =
        json.decodeFromString(send("/api/mobile/definitions", accessToken))

    /**
     * Returns the body untouched, with no token and no decoding; the path is appended to the base
     * URL, so it should begin with "/".
     */
    suspend fun publicMirrorText(path: String): String = send(path)

    /**
     * Both values always go into the query, so an empty search is sent as "search=" rather than
     * being left out; addQueryParameter encodes them, so characters such as & or spaces cannot
     * split the parameters.
     */
    suspend fun fetchImeiList(accessToken: String, route: String, search: String): ImeiListResponse =
        json.decodeFromString(send("/api/mobile/imei/list", accessToken, query = mapOf("route" to route, "search" to search)))

    /**
     * A POST with the bearer token and a two-field JSON body.
     */
    suspend fun queryImei(accessToken: String, imei: String, phone: String): ImeiQueryResponse =
        json.decodeFromString(send("/api/mobile/imei/query", accessToken, body = buildJsonObject {
            put("imei", imei)
            put("phone", phone)
        }))

    suspend fun imeiHistory(accessToken: String): ImeiHistoryResponse =
        json.decodeFromString(send("/api/mobile/imei/history", accessToken))

    // GET, or POST when a JSON body is given; returns the body text of a 2xx answer, else throws
    // ApiException with the body's error_code and error when it has them.
    private suspend fun send(path: String, accessToken: String? = null, body: JsonObject? = null, query: Map<String, String> = emptyMap()): String =
        withContext(Dispatchers.IO) {
            val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder()
                .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
                .build()
            // With no body the builder stays a GET; a body turns the request into a POST with a
            // UTF-8 JSON content type.
            val request = Request.Builder().url(url)
                .apply { if (accessToken != null) header("Authorization", "Bearer $accessToken") }
                .apply { if (body != null) post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())) }
                .build()
            // execute blocks the thread, which is why all of this runs inside
            // withContext(Dispatchers.IO); use closes the response even when ApiException is
            // thrown, and network IOExceptions reach the caller unchanged.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // A body that is not JSON, or not a JSON object, gives null here instead of
                    // throwing.
                    val error = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull()
                    // jsonPrimitive throws when the value is an object or array, and runCatching
                    // turns that into null; JSON null also gives null through contentOrNull.
                    val field = { key: String -> runCatching { error?.get(key)?.jsonPrimitive?.contentOrNull }.getOrNull() }
                    // For example, a 503 with an HTML page throws ApiException(503, null, "HTTP
                    // 503").
                    throw ApiException(response.code, field("error_code"), field("error") ?: "HTTP ${response.code}")
                }
                // A 2xx reply with an empty body returns "", which then fails in the caller's
                // decodeFromString.
                text
            }
        }
}

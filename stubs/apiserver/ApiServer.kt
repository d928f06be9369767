// Stand-in for the app's back end (the TaltaVel mobile API): an in-memory HTTP server on 127.0.0.1, seeded from seed.json.
package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.LongSupplier

/**
 * Endpoints: POST /api/mobile/login, POST /api/mobile/refresh, GET /api/mobile/definitions,
 * GET /api/mobile/imei/list?route=&search=, POST /api/mobile/imei/query, GET /api/mobile/imei/history
 * (bearer access token except login and refresh), and GET /mirror/adware/<name> for the seed's text lists.
 * Time comes from [clock] (epoch millis); tokens live for the given TTLs.
 */
class ApiServer(
    port: Int,
    seed: Path,
    private val accessTtlMillis: Long,
    private val refreshTtlMillis: Long,
    private val clock: LongSupplier,
) {
    private class Account(val username: String, val password: String, val licenseKey: String, val expiryDate: String?, val daysRemaining: Int?)
    private class Token(val username: String, val sessionId: String, val expiresAt: Long)
    private class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8")
    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private val accounts: Map<String, Account>
    private val records: List<JsonObject>
    private val mirror: Map<String, String>
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val history = HashMap<String, MutableList<JsonObject>>()
    private val outcomes = HashMap<String, HashMap<String, JsonObject>>()
    private val random = SecureRandom()
    private val signingKey = Ed25519PrivateKeyParameters(random)
    private val keyId = sha256Hex(signingKey.generatePublicKey().encoded).take(16)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    init {
        val data = Json.parseToJsonElement(Files.readString(seed)).jsonObject
        accounts = data.getValue("accounts").jsonArray.map { it.jsonObject }.associate {
            it.str("username")!! to Account(
                it.str("username")!!, it.str("password")!!, it.str("license_key").orEmpty(),
                it.str("license_expiry_date"), (it["license_days_remaining"] as? JsonPrimitive)?.intOrNull,
            )
        }
        records = data.getValue("imei_records").jsonArray.map { it.jsonObject }
        mirror = data.getValue("mirror").jsonObject.mapValues { (_, lines) -> lines.jsonArray.joinToString("\n") { it.jsonPrimitive.content } }
        server.executor = executor
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = server.start()

    fun port(): Int = server.address.port

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { route(exchange) }
        } catch (failure: Failure) {
            failed(failure.status, failure.code, failure.message!!)
        } catch (error: Exception) {
            failed(500, "server_error", error.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        fun expect(method: String) {
            if (exchange.requestMethod != method) throw Failure(405, "method_not_allowed", "${exchange.requestMethod} $path desteklenmiyor.")
        }
        val mirrorName = path.removePrefix("/mirror/adware/")
        return when {
            path == "/api/mobile/login" -> { expect("POST"); login(body(exchange)) }
            path == "/api/mobile/refresh" -> { expect("POST"); refresh(body(exchange)) }
            path == "/api/mobile/definitions" -> { expect("GET"); definitions(authorize(exchange)) }
            path == "/api/mobile/imei/list" -> { expect("GET"); imeiList(authorize(exchange), query(exchange)) }
            path == "/api/mobile/imei/query" -> { expect("POST"); imeiQuery(authorize(exchange), body(exchange)) }
            path == "/api/mobile/imei/history" -> { expect("GET"); imeiHistory(authorize(exchange)) }
            path.startsWith("/mirror/adware/") && mirrorName in mirror -> { expect("GET"); Reply(200, mirror.getValue(mirrorName), "text/plain; charset=utf-8") }
            else -> throw Failure(404, "not_found", "Bulunamadı: $path")
        }
    }

    private fun login(body: JsonObject): Reply {
        val account = accounts[body.str("username")]
        if (account == null || account.password != body.str("password")) {
            return ok(buildJsonObject {
                put("success", false)
                put("error", "Kullanıcı adı veya şifre hatalı.")
                put("error_code", "invalid_credentials")
            })
        }
        val now = clock.asLong
        val sessionId = UUID.randomUUID().toString()
        val accessToken = newToken()
        val refreshToken = newToken()
        accessTokens[accessToken] = Token(account.username, sessionId, now + accessTtlMillis)
        refreshTokens[refreshToken] = Token(account.username, sessionId, now + refreshTtlMillis)
        return ok(buildJsonObject {
            put("success", true)
            put("license_key", account.licenseKey)
            put("access_token", accessToken)
            put("refresh_token", refreshToken)
            put("session_id", sessionId)
            put("expires_in", accessTtlMillis / 1000)
            put("refresh_expires_in", refreshTtlMillis / 1000)
            put("license_expiry_date", account.expiryDate)
            put("license_days_remaining", account.daysRemaining)
        })
    }

    private fun refresh(body: JsonObject): Reply {
        val refresh = refreshTokens[body.str("refresh_token")]
            ?: throw Failure(401, "refresh_invalid", "Oturum yenilenemedi: yenileme anahtarı geçersiz.")
        if (clock.asLong >= refresh.expiresAt) throw Failure(401, "refresh_expired", "Oturum yenilenemedi: yenileme anahtarının süresi doldu.")
        val accessToken = newToken()
        accessTokens[accessToken] = Token(refresh.username, refresh.sessionId, clock.asLong + accessTtlMillis)
        return ok(buildJsonObject {
            put("success", true)
            put("access_token", accessToken)
            put("session_id", refresh.sessionId)
            put("expires_in", accessTtlMillis / 1000)
            put("license_key", accounts.getValue(refresh.username).licenseKey)
            put("username", refresh.username)
        })
    }

    // Builds the definitions payload from the mirror lists and signs its canonical JSON with this server's own key.
    private fun definitions(token: Token): Reply {
        // The adware list is served only while the account's licence runs.
        if (accounts.getValue(token.username).daysRemaining == 0) {
            return ok(buildJsonObject {
                put("success", false)
                put("error", "Lisans süresi dolmuş.")
                put("error_code", "license_expired")
            })
        }
        val entries = legacySets(mirror["adware_packages.txt"].orEmpty())
        val whitelist = legacySets(mirror["whitelist_remote.txt"].orEmpty())
        val content = buildJsonObject { put("entries", entries); put("whitelist", whitelist) }
        val now = clock.asLong / 1000
        val payload = buildJsonObject {
            put("schema_version", 1)
            put("revision", sha256Hex(canonicalJson(content).toByteArray(Charsets.UTF_8)))
            put("generated_at", now)
            put("expires_at", now + 86400)
            put("entries", entries)
            put("whitelist", whitelist)
        }
        val signed = canonicalJson(payload).toByteArray(Charsets.UTF_8)
        val signer = Ed25519Signer().apply { init(true, signingKey); update(signed, 0, signed.size) }
        return ok(buildJsonObject {
            put("success", true)
            put("definitions", payload)
            put("signature_algorithm", "Ed25519")
            put("key_id", keyId)
            put("signature", Base64.getEncoder().encodeToString(signer.generateSignature()))
        })
    }

    private fun imeiList(token: Token, query: Map<String, String>): Reply {
        val route = query["route"]?.ifBlank { null } ?: "all"
        if (route !in setOf("all", "registered", "used", "dropped")) throw Failure(400, "route_invalid", "Geçersiz liste: $route")
        val search = query["search"].orEmpty().trim()
        val matches = records.filter { record ->
            val flags = record["flags"] as? JsonObject
            (route == "all" || (flags?.get(route) as? JsonPrimitive)?.booleanOrNull == true) &&
                (search.isEmpty() || listOf("imei", "model_info", "notes").any { record.str(it)?.contains(search, ignoreCase = true) == true })
        }
        return ok(buildJsonObject {
            put("success", true)
            put("route", route)
            put("count", matches.size)
            put("records", JsonArray(matches))
        })
    }

    // Looks the IMEI up in the records; a repeat of an IMEI this user already asked about answers from that user's cache.
    private fun imeiQuery(token: Token, body: JsonObject): Reply {
        val imei = body.str("imei").orEmpty().trim()
        if (!imei.matches(Regex("\\d{15}"))) throw Failure(400, "imei_invalid", "IMEI tam 15 rakam olmalı.")
        val phone = body.str("phone").orEmpty().trim()
        if (!phone.matches(Regex("[1-9]\\d{9}"))) throw Failure(400, "phone_invalid", "Telefon numarası başında 0 olmadan 10 rakam olmalı.")
        val now = Instant.ofEpochMilli(clock.asLong).toString()
        val cache = outcomes.getOrPut(token.username) { HashMap() }
        val cached = cache[imei]
        val outcome = cached ?: records.firstOrNull { it.str("imei") == imei }.let { record ->
            buildJsonObject {
                put("imei", imei)
                put("status", record?.str("status") ?: "not_found")
                put("model", record?.str("model_info").orEmpty())
                put("source", record?.str("kaynak").orEmpty())
                put("checked_at", now)
                put("terminal", record?.str("status_category").orEmpty())
                put("details", record?.str("notes") ?: "IMEI kayıtlarda bulunamadı.")
            }
        }.also { cache[imei] = it }
        history.getOrPut(token.username) { mutableListOf() }.add(0, buildJsonObject {
            put("row_uid", UUID.randomUUID().toString())
            put("operation", if (cached != null) "query_cached" else "query")
            put("imei", imei)
            put("status", outcome.str("status"))
            put("model", outcome.str("model"))
            put("source", outcome.str("source"))
            put("checked_at", outcome.str("checked_at"))
            put("fmi_status", records.firstOrNull { it.str("imei") == imei }?.str("fmi_status"))
            put("created_at", now)
        })
        return ok(buildJsonObject {
            put("success", true)
            put("outcome", outcome)
            put("cached", cached != null)
        })
    }

    private fun imeiHistory(token: Token): Reply {
        val entries = history[token.username].orEmpty()
        return ok(buildJsonObject {
            put("success", true)
            put("count", entries.size)
            put("records", JsonArray(entries))
        })
    }

    private fun authorize(exchange: HttpExchange): Token {
        val header = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val token = accessTokens[header.removePrefix("Bearer ").trim()]
            ?: throw Failure(401, "token_invalid", "Geçersiz oturum anahtarı.")
        if (clock.asLong >= token.expiresAt) throw Failure(401, "token_expired", "Oturum anahtarının süresi doldu.")
        return token
    }

    private fun body(exchange: HttpExchange): JsonObject =
        runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject }
            .getOrElse { throw Failure(400, "bad_request", "İstek gövdesi JSON nesnesi olmalı.") }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val decode = { text: String -> URLDecoder.decode(text, Charsets.UTF_8) }
            decode(pair.substringBefore('=')) to decode(pair.substringAfter('=', ""))
        }

    private fun newToken(): String = ByteArray(32).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun ok(body: JsonObject) = Reply(200, body.toString())

    private fun failed(status: Int, code: String, message: String) =
        Reply(status, buildJsonObject { put("success", false); put("error", message); put("error_code", code) }.toString())

    companion object {
        private val packageRegex = Regex("^[a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*)+$")
        private val wildcardRegex = Regex("^[a-z0-9_.]+\\*$")

        /** Starts the server on 127.0.0.1 (port argument, default 8787) with stubs/apiserver/seed.json, TTLs 15 min / 30 days. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(
                args.getOrNull(0)?.toInt() ?: 8787, Paths.get(args.getOrNull(1) ?: "stubs/apiserver/seed.json"),
                15 * 60 * 1000L, 30 * 24 * 3600 * 1000L, System::currentTimeMillis,
            )
            server.start()
            println("API stand-in listening on http://127.0.0.1:${server.port()}")
            CountDownLatch(1).await()
        }

        private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        // Legacy lines: text after '#' is a comment, ';' lines are skipped; "prefix*" lines are wildcards.
        private fun legacySets(text: String): JsonObject {
            val lines = text.lines().map { it.substringBefore('#').trim().lowercase() }.filter { it.isNotEmpty() && !it.startsWith(";") }
            return buildJsonObject {
                put("exact", JsonArray(lines.filter(packageRegex::matches).distinct().map(::JsonPrimitive)))
                put("wildcard", JsonArray(lines.filter(wildcardRegex::matches).distinct().map(::JsonPrimitive)))
            }
        }

        // Sorted keys, no spaces; strings and numbers as kotlinx.serialization prints them.
        private fun canonicalJson(element: JsonElement): String = when (element) {
            is JsonObject -> element.keys.sorted().joinToString(",", "{", "}") { JsonPrimitive(it).toString() + ":" + canonicalJson(element.getValue(it)) }
            is JsonArray -> element.joinToString(",", "[", "]") { canonicalJson(it) }
            else -> element.toString()
        }

        private fun sha256Hex(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}

/*
 * Runs DefinitionRepository against a local HttpServer that answers every path with status 200 and
 * the current body. refused sets that body, builds a repository aimed at the server through the
 * taltavel.api.url property, and runs one call. It returns the DefinitionException message, and
 * fails when no exception comes. The cases step through the signed answer's checks: server error
 * fields, payload, algorithm, signature, key id and verification. The disabled debug fallback and
 * the canonical JSON form are checked too.
 */
package com.taltavel.adwarecleaner.data

import com.sun.net.httpserver.HttpServer
import com.taltavel.adwarecleaner.api.TaltaVelMobileApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64

/** The signed-definitions checks in order, against an HTTP server that answers what each case sets. */
class DefinitionRepositoryTest {
    /**
     * The handler reads this at request time, so each case changes the answer without restarting
     * the server.
     */
    private var body = ""
    /**
     * Port 0 lets the system pick a free port; repository() reads it back from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    // The key id the app expects: the first 16 hex digits of SHA-256 over its public key.
    private val keyId = MessageDigest.getInstance("SHA-256")
        .digest(Base64.getDecoder().decode("E8JNBgwCLfupWMz0cs74PUrEEsKI9ga0gGRp9oh2hJE="))
        .joinToString("") { "%02x".format(it) }.take(16)

    private fun repository(): DefinitionRepository {
        // Answers still arrive from the local server although the constructor gets unused.invalid,
        // so this property decides where requests go.
        System.setProperty("taltavel.api.url", "http://127.0.0.1:${server.address.port}")
        return DefinitionRepository(TaltaVelMobileApi("http://unused.invalid"), DefinitionJson(), false)
    }

    @After
    fun tearDown() {
        // stop(0) closes at once. The property is cleared so later tests do not reach this closed
        // port.
        server.stop(0)
        System.clearProperty("taltavel.api.url")
    }

    /**
     * The default call is fetchSigned. fail throws, so the return after it is never reached.
     */
    private fun refused(answer: String, call: suspend DefinitionRepository.() -> Unit = { fetchSigned("token") }): String? {
        body = answer
        try {
            runBlocking { repository().call() }
        } catch (e: DefinitionException) {
            return e.message
        }
        fail("not refused: $answer")
        return null
    }

    /**
     * A successful answer with schema 1 definitions and Ed25519 as the algorithm. extra starts
     * with a comma and adds the key id and signature fields each case needs.
     */
    private fun signed(extra: String) = """{"success":true,"definitions":{"schema_version":1},"signature_algorithm":"Ed25519"$extra}"""

    @Test
    fun eachCheckOfTheSignedAnswerRefusesWithItsCode() {
        // error_code is preferred over error, error is used when there is no code, and with
        // neither the generic fetch code is used.
        assertEquals("license_expired", refused("""{"success":false,"error_code":"license_expired","error":"Süre doldu"}"""))
        assertEquals("Süre doldu", refused("""{"success":false,"error":"Süre doldu"}"""))
        assertEquals("definitions_fetch_failed", refused("""{"success":false}"""))
        assertEquals("definitions_payload_missing", refused("""{"success":true}"""))
        // Lowercase ed25519 is refused even with key id and signature present, so the algorithm
        // name must match exactly; an empty definitions object gets past the payload check.
        assertEquals("definition_signature_algorithm_invalid",
            refused("""{"success":true,"definitions":{},"signature_algorithm":"ed25519","key_id":"$keyId","signature":"AA=="}"""))
        assertEquals("definition_signature_missing", refused(signed(""","key_id":"$keyId"""")))
        assertEquals("definition_key_id_missing", refused(signed(""","signature":"AA=="""")))
        assertEquals("definition_key_id_mismatch", refused(signed(""","key_id":"0000000000000000","signature":"AA=="""")))
        // %%% is not Base64, so decoding the signature fails.
        assertEquals("definition_signature_invalid", refused(signed(""","key_id":"$keyId","signature":"%%%"""")))
        // 64 zero bytes have an Ed25519 signature's length but do not verify against the payload.
        val forged = Base64.getEncoder().encodeToString(ByteArray(64))
        assertEquals("definition_signature_mismatch", refused(signed(""","key_id":"$keyId","signature":"$forged"""")))
    }

    @Test
    fun withoutTheDebugFallbackFailuresAreRethrownAndTheFallbackRefuses() {
        // fetchForSession passes the server's error code straight through instead of falling back.
        assertEquals("license_expired", refused("""{"success":false,"error_code":"license_expired"}""") { fetchForSession("token") })
        assertEquals("unsigned_debug_fallback_disabled", refused("# unused") { fetchUnsignedDebugFallback() })
    }

    @Test
    fun canonicalJsonSortsKeysWithoutSpaces() {
        val json = kotlinx.serialization.json.Json.parseToJsonElement("""{"b": [1, {"z": "ş", "a": null}], "a": true}""")
        // Keys are sorted at every depth and whitespace is dropped. Array order, null and the
        // non-ASCII ş are kept as they are.
        assertEquals("""{"a":true,"b":[1,{"a":null,"z":"ş"}]}""", DefinitionJson().canonicalJson(json as kotlinx.serialization.json.JsonObject))
    }
}

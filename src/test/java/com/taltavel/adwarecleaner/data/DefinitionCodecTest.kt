/*
 * Checks DefinitionCodec.parse and parseLegacyText against JSON payloads built here. payload
 * produces a schema 1 document with a 64-character lowercase revision, a validity window from 1000
 * to 2000 s, blocked entries and a fixed whitelist. Each parameter lets one field be changed or,
 * when null, left out. refused parses at 1500 by default and expects a DefinitionFormatException
 * whose message is the given code, so each check names the exact rule that failed.
 */
package com.taltavel.adwarecleaner.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class DefinitionCodecTest {
    /**
     * 64 lowercase characters, the only revision form the checks below accept.
     */
    private val revision = "a".repeat(64)

    private fun payload(
        schema: Int? = 1,
        rev: String? = revision,
        generatedAt: Long = 1_000,
        expiresAt: Long = 2_000,
        exact: List<String> = listOf("com.bad.app"),
        wildcard: List<String> = listOf("com.ads*"),
    ): JsonObject = buildJsonObject {
        // A null schema or revision leaves the key out entirely, which is how the missing-field
        // codes are reached.
        if (schema != null) put("schema_version", schema)
        if (rev != null) put("revision", rev)
        put("generated_at", generatedAt)
        put("expires_at", expiresAt)
        put("entries", buildJsonObject {
            put("exact", buildJsonArray { exact.forEach { add(JsonPrimitive(it)) } })
            put("wildcard", buildJsonArray { wildcard.forEach { add(JsonPrimitive(it)) } })
        })
        put("whitelist", buildJsonObject {
            put("exact", buildJsonArray { add(JsonPrimitive("com.good.app")) })
            put("wildcard", buildJsonArray { add(JsonPrimitive("com.google*")) })
        })
    }

    /**
     * The default now of 1500 lies inside the default 1000 to 2000 window, so only the changed
     * field can cause the refusal.
     */
    private fun refused(code: String, payload: JsonObject, now: Long = 1_500) {
        try {
            DefinitionCodec.parse(payload, DefinitionSource.SIGNED_SERVER, now)
            // fail stays inside the try block; its AssertionError is not a
            // DefinitionFormatException, so it escapes the catch.
            fail("expected $code")
        } catch (e: DefinitionFormatException) {
            assertEquals(code, e.message)
        }
    }

    @Test
    fun validPayloadIsParsedLowercasedAndDeduplicated() {
        // Com.Bad.App lowercases to com.bad.app, so one copy is kept. The list comparison shows
        // entries stay in first-seen order.
        val defs = DefinitionCodec.parse(
            payload(exact = listOf("Com.Bad.App", "com.bad.app", "com.other.one")),
            DefinitionSource.SIGNED_SERVER,
            1_500,
        )
        assertEquals(revision, defs.revision)
        assertEquals(listOf("com.bad.app", "com.other.one"), defs.exactEntries.toList())
        assertEquals(setOf("com.ads*"), defs.wildcardEntries)
        assertEquals(setOf("com.good.app"), defs.whitelistExact)
        assertEquals(setOf("com.google*"), defs.whitelistWildcard)
        assertEquals(DefinitionSource.SIGNED_SERVER, defs.source)
    }

    @Test
    fun schemaAndRevisionChecks() {
        refused("schema_version_missing", payload(schema = null))
        refused("schema_version_unsupported", payload(schema = 2))
        refused("revision_missing", payload(rev = null))
        // Uppercase is refused and so is 63 characters, so the revision must be exactly 64
        // lowercase characters.
        refused("revision_invalid", payload(rev = "A".repeat(64)))
        refused("revision_invalid", payload(rev = "a".repeat(63)))
    }

    @Test
    fun validityWindowSkewAndExpiryGrace() {
        // An empty window is refused, and the window may last at most 172800 s: 172801 fails and
        // 172800 passes.
        refused("definition_validity_window_invalid", payload(generatedAt = 1_000, expiresAt = 1_000))
        refused("definition_validity_window_invalid", payload(generatedAt = 1_000, expiresAt = 1_000 + 172_801))
        // These accepted parses use the CACHE source, while refused always uses SIGNED_SERVER. A
        // now equal to generatedAt is accepted.
        DefinitionCodec.parse(payload(generatedAt = 1_000, expiresAt = 1_000 + 172_800), DefinitionSource.CACHE, 1_000)
        // Generated up to 300 s ahead of the clock is accepted, 301 s is not.
        DefinitionCodec.parse(payload(generatedAt = 1_300, expiresAt = 2_000), DefinitionSource.CACHE, 1_000)
        refused("definition_generated_in_future", payload(generatedAt = 1_301, expiresAt = 2_000), now = 1_000)
        // 60 s of grace after expiry.
        DefinitionCodec.parse(payload(), DefinitionSource.CACHE, 2_060)
        refused("definition_expired", payload(), now = 2_061)
    }

    @Test
    fun patternsSizeCapAndOneBadItemRejectsThePayload() {
        // A single segment is refused, as is a segment starting with a digit and a 256-character
        // name. One bad item rejects the whole payload instead of being dropped.
        refused("entries_exact_invalid_item", payload(exact = listOf("com.bad.app", "single")))
        refused("entries_exact_invalid_item", payload(exact = listOf("com.bad.app", "1com.bad")))
        refused("entries_exact_invalid_item", payload(exact = listOf("com." + "a".repeat(252))))
        // A wildcard's asterisk is accepted only at the end, never at the start or in the middle.
        refused("entries_wildcard_invalid_item", payload(wildcard = listOf("*.ads")))
        refused("entries_wildcard_invalid_item", payload(wildcard = listOf("com*ads")))
        // The 20001 items are all invalid single segments, yet the size code is reported, so the
        // count is checked before the items.
        refused("entries_exact_too_large", payload(exact = List(20_001) { "bad" }))
        // Copies every key of the default payload except entries.
        refused("entries_missing", buildJsonObject {
            payload().forEach { (k, v) -> if (k != "entries") put(k, v) }
        })
    }

    @Test
    fun legacyTextSkipsCommentsAndSemicolonLines() {
        // In legacy text, # starts a comment even after an entry, and lines starting with ; are
        // skipped even after leading spaces. Bad names such as notapackage and *.bad are dropped,
        // where parse would refuse the whole payload.
        val defs = DefinitionCodec.parseLegacyText(
            "# header\nCom.Bad.App # known adware\n  ; com.skipped.app\ncom.ads*\nnotapackage\n*.bad\n",
            "com.good.app\n;com.not.allowed\ncom.google*",
        )
        assertEquals(setOf("com.bad.app"), defs.exactEntries)
        assertEquals(setOf("com.ads*"), defs.wildcardEntries)
        assertEquals(setOf("com.good.app"), defs.whitelistExact)
        assertEquals(setOf("com.google*"), defs.whitelistWildcard)
        // Legacy definitions always get the unsigned debug source and a fixed revision, with no
        // validity window to check.
        assertEquals(DefinitionSource.DEBUG_PUBLIC_UNSIGNED, defs.source)
        assertEquals("legacy-public-debug", defs.revision)
    }
}

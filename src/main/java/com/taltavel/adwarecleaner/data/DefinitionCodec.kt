/*
 * Builds AdwareDefinitions either from a versioned JSON payload or from two legacy plain-text
 * lists. parse checks schema, revision and time window, then reads four arrays through parseSet,
 * throwing DefinitionFormatException with a label at the first problem. parseLegacyText is
 * lenient: it drops unusable or malformed lines instead of failing, and stamps the result with a
 * fixed revision and DEBUG_PUBLIC_UNSIGNED source. Both paths lowercase entries and collect them
 * into insertion-ordered sets, so duplicates collapse.
 */
package com.taltavel.adwarecleaner.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

object DefinitionCodec {
    /**
     * Needs at least two dot-separated segments, each starting with a letter, so "com.example"
     * matches but "example" does not.
     */
    private val packageRegex = Regex("^[A-Za-z][A-Za-z0-9_]*(?:\\.[A-Za-z][A-Za-z0-9_]*)+$")
    /**
     * Letters, digits, underscores and dots followed by exactly one trailing '*', for example
     * "com.ads.*".
     */
    private val wildcardRegex = Regex("^[A-Za-z0-9_.]+\\*$")
    /**
     * Anchored, so containsMatchIn acts as a full match: exactly 64 lowercase hex characters.
     */
    private val revisionRegex = Regex("^[0-9a-f]{64}$")

    // Legacy lines: text after '#' is a comment, lines starting with ';' are skipped.
    private fun normalizeLegacyLine(line: String): String = line.substringBefore('#').trim().lowercase()
    private fun isUsableLegacyLine(line: String): Boolean = line.isNotEmpty() && !line.startsWith(";")

    fun parse(payload: JsonObject, source: DefinitionSource, nowSeconds: Long = System.currentTimeMillis() / 1000): AdwareDefinitions {
        val schema = (payload["schema_version"] as? JsonPrimitive)?.intOrNull ?: throw DefinitionFormatException("schema_version_missing")
        if (schema != 1) throw DefinitionFormatException("schema_version_unsupported")
        val revision = (payload["revision"] as? JsonPrimitive)?.contentOrNull ?: throw DefinitionFormatException("revision_missing")
        // The revision is not lowercased first, so uppercase hex fails here.
        if (!revisionRegex.containsMatchIn(revision)) throw DefinitionFormatException("revision_invalid")
        val generatedAt = (payload["generated_at"] as? JsonPrimitive)?.longOrNull ?: throw DefinitionFormatException("generated_at_missing")
        val expiresAt = (payload["expires_at"] as? JsonPrimitive)?.longOrNull ?: throw DefinitionFormatException("expires_at_missing")
        // Validity may span at most 48 hours; allow small clock skew on both ends.
        if (expiresAt <= generatedAt || expiresAt - generatedAt > 172800) throw DefinitionFormatException("definition_validity_window_invalid")
        // Allows generated_at up to 300 seconds ahead of nowSeconds.
        if (generatedAt > nowSeconds + 300) throw DefinitionFormatException("definition_generated_in_future")
        // With expires_at 2000, now 2060 passes and now 2061 throws.
        if (nowSeconds > expiresAt + 60) throw DefinitionFormatException("definition_expired")
        val entries = payload["entries"] as? JsonObject ?: throw DefinitionFormatException("entries_missing")
        val whitelist = payload["whitelist"] as? JsonObject ?: throw DefinitionFormatException("whitelist_missing")
        return AdwareDefinitions(
            revision = revision,
            exactEntries = parseSet(entries["exact"], packageRegex, "entries_exact"),
            wildcardEntries = parseSet(entries["wildcard"], wildcardRegex, "entries_wildcard"),
            whitelistExact = parseSet(whitelist["exact"], packageRegex, "whitelist_exact"),
            whitelistWildcard = parseSet(whitelist["wildcard"], wildcardRegex, "whitelist_wildcard"),
            source = source
        )
    }

    /**
     * Each text is split into an entry set and a wildcard set. Only the adware text fills entries,
     * and only the whitelist text fills the whitelist.
     */
    fun parseLegacyText(adwareText: String, whitelistText: String): AdwareDefinitions {
        val exact = linkedSetOf<String>()
        val wildcard = linkedSetOf<String>()
        val whitelistExact = linkedSetOf<String>()
        val whitelistWildcard = linkedSetOf<String>()
        parseLegacyLines(adwareText, exact, wildcard)
        parseLegacyLines(whitelistText, whitelistExact, whitelistWildcard)
        return AdwareDefinitions("legacy-public-debug", exact, wildcard, whitelistExact, whitelistWildcard, DefinitionSource.DEBUG_PUBLIC_UNSIGNED)
    }

    private fun parseLegacyLines(text: String, exact: MutableSet<String>, wildcard: MutableSet<String>) {
        text.lines().map(::normalizeLegacyLine).filter(::isUsableLegacyLine).forEach { line ->
            when {
                '*' in line && wildcardRegex.containsMatchIn(line) -> wildcard += line
                packageRegex.containsMatchIn(line) -> exact += line
            }
        }
    }

    private fun parseSet(element: JsonElement?, regex: Regex, label: String): Set<String> {
        // A missing or non-array value fails with the label plus "_missing".
        val array = element as? JsonArray ?: throw DefinitionFormatException("${label}_missing")
        // The limit counts raw items before duplicates collapse.
        if (array.size > 20_000) throw DefinitionFormatException("${label}_too_large")
        return array.mapTo(linkedSetOf()) { item ->
            val value = (item as? JsonPrimitive)?.contentOrNull?.lowercase() ?: throw DefinitionFormatException("${label}_invalid_item")
            if (value.length > 255 || !regex.containsMatchIn(value)) throw DefinitionFormatException("${label}_invalid_item")
            value
        }
    }
}

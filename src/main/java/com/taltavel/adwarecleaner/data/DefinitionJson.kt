package com.taltavel.adwarecleaner.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Writes definitions JSON in the canonical text the Ed25519 signature covers: object keys sorted,
 * no spaces, strings and numbers as JSON writes them; the caller encodes it as UTF-8.
 */
class DefinitionJson {
    fun canonicalJson(definitions: JsonObject): String = canonical(definitions)

    private fun canonical(element: JsonElement): String = when (element) {
        is JsonObject -> element.entries.sortedBy { it.key }
            .joinToString(",", "{", "}") { JsonPrimitive(it.key).toString() + ":" + canonical(it.value) }
        is JsonArray -> element.joinToString(",", "[", "]") { canonical(it) }
        else -> element.toString()
    }
}

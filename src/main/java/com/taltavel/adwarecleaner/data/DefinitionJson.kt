package com.taltavel.adwarecleaner.data

import kotlinx.serialization.json.JsonObject

/**
 * Writes definitions JSON in the canonical text the Ed25519 signature covers.
 */
class DefinitionJson {
    fun canonicalJson(definitions: JsonObject): String =
        throw UnsupportedOperationException("Adware list: update, verify, store and show the definitions")
}

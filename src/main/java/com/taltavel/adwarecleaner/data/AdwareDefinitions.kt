/*
 * Holds one loaded set of adware definitions: a revision, exact and wildcard package entries,
 * matching whitelist sets, and where they came from.
 */
package com.taltavel.adwarecleaner.data

data class AdwareDefinitions(
    val revision: String,
    val exactEntries: Set<String>,
    val wildcardEntries: Set<String>,
    val whitelistExact: Set<String>,
    val whitelistWildcard: Set<String>,
    val source: DefinitionSource
)

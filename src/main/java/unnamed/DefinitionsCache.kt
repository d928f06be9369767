package unnamed

import kotlinx.serialization.Serializable

/**
 * The stored form of AdwareDefinitions: sets as lists and the source by its enum name.
 */
@Serializable
data class DefinitionsCache(
    val revision: String,
    val exactEntries: List<String>,
    val wildcardEntries: List<String>,
    val whitelistExact: List<String>,
    val whitelistWildcard: List<String>,
    val source: String,
)

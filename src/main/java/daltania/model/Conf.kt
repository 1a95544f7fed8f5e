/*
 * Holds optional source strings and a map from keys to string sets.
 */
package daltania.model

import kotlinx.serialization.Serializable

@Serializable
data class Conf(
    val sources: List<String>? = null,
    val default: Map<String, Set<String>>? = null,
)

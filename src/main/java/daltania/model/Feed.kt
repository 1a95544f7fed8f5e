/*
 * Holds a required article list, plus optional Versions by key and an external flag.
 */
package daltania.model

import kotlinx.serialization.Serializable

@Serializable
data class Feed(
    val articles: List<Article>,
    val versions: Map<String, Versions>? = null,
    val external: Boolean? = null,
)

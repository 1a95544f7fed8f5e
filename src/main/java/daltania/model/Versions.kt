/*
 * Serializable holder of three nullable version fields: optional, minimum and bad.
 */
package daltania.model

import kotlinx.serialization.Serializable

@Serializable
data class Versions(
    val optional: Int?,
    val minimum: Int?,
    val bad: List<Int>?,
)

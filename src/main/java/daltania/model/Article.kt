/*
 * Holds one article's fields, all nullable and null by default, serializable by both kotlinx and
 * java.io.
 */
package daltania.model

import kotlinx.serialization.Serializable

@Serializable
data class Article(
    var title: String? = null,
    var image: String? = null,
    var time: Long? = null,
    var link: String? = null,
    var domain: String? = null,
    var file: String? = null,
) : java.io.Serializable

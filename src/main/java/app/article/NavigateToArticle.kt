/*
 * Describes a navigation action to the article screen and packs the article, its source string and
 * the external flag into a new Bundle each time arguments is read.
 */
package app.article

import android.os.Bundle
import android.os.Parcelable
import daltania.R
import daltania.model.Article
import java.io.Serializable
import androidx.navigation.NavDirections

data class NavigateToArticle(
    val article: Article,
    val source: String,
    val external: Boolean
) : NavDirections {

    override val actionId: Int get() {
        return R.id.navigateToArticle
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable when Article implements both; if it implements
        // neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
            result.putParcelable("article", article as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
            result.putSerializable("article", article as Serializable)
        } else {
            throw UnsupportedOperationException(Article::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("source", source)
        result.putBoolean("external", external)
        return result
    }
}

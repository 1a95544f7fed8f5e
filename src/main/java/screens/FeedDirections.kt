/*
 * A navigation action carrying a source name. Because it is a data class, equal sources make equal
 * actions.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavDirections
import daltania.R

/**
 * Opens the feed of [source] from the sources screen.
 */
data class FeedDirections(val source: String) : NavDirections {

    override val actionId: Int
        get() = R.id.navigateToFeed

    /**
     * Builds the arguments under the key "source".
     */
    override val arguments: Bundle
        get() {
            // Each read builds a fresh Bundle, so callers never share one.
            val result = Bundle()
            result.putString("source", source)
            return result
        }
}

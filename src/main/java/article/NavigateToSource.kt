/*
 * A navigation action carrying one source name. As a data class, two instances with the same
 * source are equal.
 */
package article

import android.os.Bundle
import androidx.navigation.NavDirections
import daltania.R

/**
 * Opens the feed of [source] from a source list row, on the sources screen or at the end of a feed.
 */
data class NavigateToSource(val source: String) : NavDirections {

    override val actionId: Int
        get() = R.id.navigateToSource

    /**
     * Builds the arguments under the key "source".
     */
    override val arguments: Bundle
        get() {
            // Each read builds a new Bundle, so a change made by one caller never reaches another.
            val result = Bundle()
            result.putString("source", source)
            return result
        }
}

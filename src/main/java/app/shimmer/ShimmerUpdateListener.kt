/*
 * On each animation frame, sets the mask offset to the animated value plus startOffset and redraws
 * only when that offset plus endOffset is non-negative.
 */
package app.shimmer

import android.animation.ValueAnimator
import daltania.ui.widget.ShimmerLayout

internal class ShimmerUpdateListener(private val layout: ShimmerLayout, private val startOffset: Int, private val endOffset: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.maskOffset = animation.animatedValue as Int + startOffset
        // With value -100, startOffset 20 and endOffset 50, the offset is -80 and the sum is -30,
        // so nothing is invalidated.
        if (layout.maskOffset + endOffset >= 0) {
            layout.invalidate()
        }
    }
}

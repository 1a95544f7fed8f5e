/*
 * Draws its children normally and then paints a translucent gradient band over them at maskOffset.
 * A looping ValueAnimator moves that offset through ShimmerUpdateListener, which gets the start
 * offset and the band width. Attaching and size changes restart the sweep for the current width,
 * and detaching cancels it.
 */
package daltania.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import app.shimmer.ShimmerUpdateListener

/**
 * A frame that sweeps a light band across its children from left to right, over and over, while it
 * is attached and has a size. The band is half as wide as the layout.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Left edge of the band in pixels; negative while the band enters from the left. */
    var maskOffset = 0

    private val maskPaint = Paint()
    private var animator: ValueAnimator? = null

    init {
        // Clears the will-not-draw flag that ViewGroups start with, so this view's own drawing
        // pass is not skipped.
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isAttachedToWindow) startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    private fun startShimmer() {
        // Cancels any running sweep first, so a size change never leaves two animators writing
        // maskOffset.
        stopShimmer()
        // Before there is a width there is nothing to sweep; onSizeChanged starts the sweep once a
        // width arrives.
        if (width == 0) return
        // For a 600-pixel layout the band is 300 wide and starts at -300, and the animator counts
        // from 0 to 900.
        val maskWidth = width / 2
        maskOffset = -maskWidth
        maskPaint.shader = LinearGradient(
            0f, 0f, maskWidth.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        // The band starts just off the left edge and ends just past the right one.
        animator = ValueAnimator.ofInt(0, width + maskWidth).apply {
            // One sweep every 1200 ms, repeated until stopShimmer cancels it.
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ShimmerUpdateListener(this@ShimmerLayout, -maskWidth, maskWidth))
            start()
        }
    }

    private fun stopShimmer() {
        animator?.cancel()
        animator = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // No band is drawn while stopped, such as before a width is known or after detach.
        if (animator == null) return
        val maskWidth = width / 2
        // save and restore keep the translation from carrying over into later drawing on the same
        // canvas.
        canvas.save()
        canvas.translate(maskOffset.toFloat(), 0f)
        canvas.drawRect(0f, 0f, maskWidth.toFloat(), height.toFloat(), maskPaint)
        canvas.restore()
    }
}

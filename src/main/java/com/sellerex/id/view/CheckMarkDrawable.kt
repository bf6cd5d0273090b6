/*
 * Draws a check mark as a stroked three-point line and animates it between its checked and
 * unchecked looks. Checking grows the line from the first point through the corner to the end over
 * 250 ms. Unchecking fades the stroke out over 200 ms. The stroke colour depends on three things:
 * the colour for the current state, the alpha set from outside and the fade alpha. Each of these
 * goes through updatePaintColor. setChecked cancels any running animator before it starts a new
 * one, so at most one animator drives the path or the fade.
 */
package com.sellerex.id.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.sellerex.id.R
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.util.getDp
import com.sellerex.id.util.lerpLineTo
import com.sellerex.id.util.lineTo
import com.sellerex.id.util.moveTo
import kotlin.math.roundToInt

/**
 * A 38dp square drawable that needs stateful hosts to pick its colour.
 */
class CheckMarkDrawable(context: Context) : Drawable() {
    private val colorStateList =
        ContextCompat.getColorStateList(context, R.color.black_disableable) ?: ColorStateList.valueOf(
            Color.BLACK
        )
    private val paint = MiscUtils.createAntiAliasPaint(true).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        strokeWidth = getDp(3f)
        color = colorStateList.defaultColor
    }

    private val points: Array<PointF> = arrayOf(
        PointF(getDp(10f), getDp(19.122305f)),
        PointF(getDp(16.517258f), getDp(25.639563f)),
        PointF(getDp(29.350254f), getDp(13f))
    )

    private val path = Path().apply {
        moveTo(points[0])
        lineTo(points[1])
        lineTo(points[2])
    }

    var isChecked = true
        private set

    private var color = colorStateList.defaultColor
    private var drawableAlpha = 255
    private var fadeAlpha = 255

    private var animator: ValueAnimator? = null

    private fun updatePaintColor() {
        // The alpha values multiply as fractions of 255. For example, colour alpha 255, drawable
        // alpha 128 and fade alpha 255 give 255*128*255/65025 = 128. The largest product, 255³,
        // still fits in an Int.
        val alpha = (Color.alpha(color) * drawableAlpha * fadeAlpha) / (255 * 255)
        paint.color = ColorUtils.setAlphaComponent(color, alpha)
    }

    // The first 32% of the progress draws the short stroke, the rest the long one.
    private fun updatePath(progress: Float) {
        // Progress 0.16 gives a first-line value of 0.5 and a second-line value of 0, because the
        // negative value is coerced. Progress 0.66 gives 1 and 0.5.
        val firstLineProgress = (progress / 0.32f).coerceIn(0f, 1f)
        val secondLineProgress = ((progress - 0.32f) / 0.68f).coerceIn(0f, 1f)

        // rewind clears the segments but keeps the Path object for reuse on every animation frame.
        path.rewind()
        path.moveTo(points[0])
        path.lerpLineTo(points[0], points[1], firstLineProgress)
        // The second segment is only added once progress passes 0.32.
        if (secondLineProgress > 0f) {
            path.lerpLineTo(points[1], points[2], secondLineProgress)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun getAlpha(): Int = drawableAlpha

    override fun getColorFilter(): ColorFilter? = paint.colorFilter

    /**
     * All three points fall inside this 38dp square.
     */
    override fun getIntrinsicHeight(): Int = getDp(38).roundToInt()

    override fun getIntrinsicWidth(): Int = getDp(38).roundToInt()

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isStateful(): Boolean = true

    /**
     * Returns true only when the resolved colour actually changes, so unrelated state changes
     * don't force a redraw.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val colorForState = colorStateList.getColorForState(state, colorStateList.defaultColor)
        if (color != colorForState) {
            color = colorForState
            updatePaintColor()
            return true
        }
        return false
    }

    override fun setAlpha(alpha: Int) {
        if (drawableAlpha != alpha) {
            drawableAlpha = alpha
            updatePaintColor()
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    fun setChecked(isChecked: Boolean, animate: Boolean) {
        // A fade and a grow running at once would both write to the path and paint, so any
        // previous animator is stopped first.
        animator?.cancel()
        animator = null
        this.isChecked = isChecked
        if (animate) {
            if (isChecked) {
                // The fade is restored to full at once, so the growing line is visible even after
                // a fade was cut off part way.
                fadeAlpha = 255
                updatePaintColor()
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 250
                    addUpdateListener {
                        updatePath(it.animatedValue as? Float ?: 1f)
                        invalidateSelf()
                    }
                }
                animator.start()
                this.animator = animator
            } else {
                // The fade starts from the current fade alpha. The path is left as it is.
                val animator = ValueAnimator.ofInt(fadeAlpha, 0).apply {
                    duration = 200
                    addUpdateListener {
                        fadeAlpha = it.animatedValue as? Int ?: 255
                        updatePaintColor()
                        invalidateSelf()
                    }
                }
                animator.start()
                this.animator = animator
            }
        } else {
            // Without animation, the path is always drawn complete and visibility depends only on
            // the fade alpha: 255 when checked and 0 when unchecked.
            updatePath(1f)
            fadeAlpha = if (this.isChecked) 255 else 0
            updatePaintColor()
            invalidateSelf()
        }
    }
}

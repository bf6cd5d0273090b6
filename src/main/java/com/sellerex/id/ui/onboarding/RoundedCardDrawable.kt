/*
 * Draws a white card over a gray shape: draw fills outerPath in gray and then contentPath in
 * white, so gray shows only where the content path is smaller. Both paths are rebuilt from the
 * bounds whenever the bounds or cornerRadius change. Alpha and color filters are ignored.
 */
package com.sellerex.id.ui.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.util.dp
import kotlin.math.roundToInt

class RoundedCardDrawable(context: Context) : Drawable() {

    // Content of the card.
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    // Gray border drawn behind the content.
    private val grayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray91)
    }
    private val contentPath = Path()
    private val outerPath = Path()

    /**
     * Setting an equal value does nothing. A new value rebuilds both paths from the current bounds
     * and redraws.
     */
    var cornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
                updatePaths(bounds)
                invalidateSelf()
            }
        }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Rounded corners leave the areas outside the curve transparent, so the drawable reports
     * itself opaque only when the radius is zero or below.
     */
    override fun getOpacity() = if (cornerRadius > 0) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE

    override fun onBoundsChange(bounds: Rect) {
        updatePaths(bounds)
    }

    fun updatePaths(bounds: Rect) {
        contentPath.reset()
        outerPath.reset()

        val boundsF = RectF(bounds)

        if (cornerRadius > 0) {
            // Draw the content inset by 1dp so there is a similar gray border on every side
            boundsF.inset(1.dp.toFloat(), 1.dp.toFloat())
            // For example, an 8dp radius gives a 7dp content radius. A radius of 1dp or less falls
            // back to square content corners inside the inset.
            val contentRadius = cornerRadius - 1.dp
            if (contentRadius > 0) {
                contentPath.addRoundRect(boundsF, contentRadius, contentRadius, Path.Direction.CW)
            } else {
                contentPath.addRect(boundsF, Path.Direction.CW)
            }

            val outerBoundsF = RectF(bounds)
            outerPath.addRoundRect(outerBoundsF, cornerRadius, cornerRadius, Path.Direction.CW)
        } else {
            // Without a corner radius only a 2dp gray strip shows at the bottom.
            boundsF.bottom -= 2.dp.roundToInt()
            contentPath.addRect(boundsF, Path.Direction.CW)
            outerPath.addRect(RectF(bounds), Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(outerPath, grayPaint)
        canvas.drawPath(contentPath, whitePaint)
    }
}

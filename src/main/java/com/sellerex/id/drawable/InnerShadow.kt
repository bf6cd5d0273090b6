package com.sellerex.id.drawable

import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Backgrounds of inset controls (PIN fields, switches, check boxes): a rounded rectangle of one
 * colour whose edge casts a soft shadow inwards, as if the control were pressed into the surface.
 * The blur needs a software layer on old devices (View.innerShadowLayerType).
 */
object InnerShadow {
    /**
     * dx and dy move the shadow (pixels), blur softens it (pixels), alpha is its opacity (0..1) and
     * cornerRadius rounds the rectangle (pixels).
     */
    fun getDrawable(res: Resources, color: Int, dx: Float, dy: Float, blur: Float, alpha: Float, cornerRadius: Float): Drawable =
        InnerShadowDrawable(color, dx, dy, blur, alpha, cornerRadius)

    private class InnerShadowDrawable(
        private val color: Int,
        private val dx: Float,
        private val dy: Float,
        private val blur: Float,
        private val alpha: Float,
        private val cornerRadius: Float
    ) : Drawable() {
        private val fillPaint = createAntiAliasPaint(true).apply { this.color = this@InnerShadowDrawable.color }
        private val shadowPaint = createAntiAliasPaint(true).apply {
            this.color = Color.argb((this@InnerShadowDrawable.alpha * 255).toInt().coerceIn(0, 255), 0, 0, 0)
            if (blur > 0f) maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
        }
        private val shape = Path()
        private val ring = Path()

        override fun onBoundsChange(bounds: android.graphics.Rect) {
            val rect = RectF(bounds)
            shape.reset()
            shape.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            // Everything around the shape, moved by the offset: drawn clipped to the shape, its
            // blurred edge is the inner shadow.
            val outer = RectF(rect).apply { inset(-(blur + Math.abs(dx) + Math.abs(dy)) * 2 - 1, -(blur + Math.abs(dx) + Math.abs(dy)) * 2 - 1) }
            ring.reset()
            ring.fillType = Path.FillType.EVEN_ODD
            ring.addRect(outer, Path.Direction.CW)
            ring.addRoundRect(RectF(rect).apply { offset(dx, dy) }, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        override fun draw(canvas: Canvas) {
            canvas.drawPath(shape, fillPaint)
            val save = canvas.save()
            canvas.clipPath(shape)
            canvas.drawPath(ring, shadowPaint)
            canvas.restoreToCount(save)
        }

        override fun setAlpha(alpha: Int) {
            fillPaint.alpha = alpha
            shadowPaint.alpha = (this.alpha * 255).toInt().coerceIn(0, 255) * alpha / 255
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fillPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

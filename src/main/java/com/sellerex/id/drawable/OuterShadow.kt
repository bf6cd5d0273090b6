/*
 * Renders radial-gradient shadow bitmaps, caches them, and wraps each one as a nine-patch
 * drawable. getDrawable builds a key from color, blur, offset and shape. On a cache miss it draws
 * the bitmap under the object's lock, then reads it back and passes stretch coordinates to
 * NinePatchBitmapFactory. Entries are only ever added, so the cache keeps one bitmap per distinct
 * key.
 */
package com.sellerex.id.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import kotlin.math.max
import kotlin.math.roundToInt

object OuterShadow {
    enum class Shape { Upper, Lower, Sides, Full }

    /**
     * Guarded by synchronized(this) on every access.
     */
    private val cache = LinkedHashMap<ShadowCacheKey, Bitmap>()

    fun getDrawable(res: Resources, color: Int, blurRadius: Float, offset: Float, shape: Shape): Drawable? {
        val key = ShadowCacheKey(color, blurRadius, offset, shape)
        // The check is repeated inside the lock, so two threads that miss on the same key render
        // it only once.
        if (!synchronized(this) { cache.containsKey(key) }) {
            synchronized(this) {
                if (!cache.containsKey(key)) {
                    // For example, blur 10 and offset 8 give radius 3, from 3, to 13 and width 26.
                    // With offset 2 the radius is -3, which clamps from to 0, so width is 20.
                    val radius = offset - (blurRadius / 2F)
                    val from = max(0F, radius)
                    val to = blurRadius + from
                    val width = to.roundToInt() * 2
                    // The bitmap only holds the part of the radial gradient the shape needs;
                    // the nine-patch stretches it to the final size.
                    val height = when (shape) {
                        // Upper and Lower keep half the disc plus one row, so width 26 gives
                        // height 14.
                        Shape.Upper, Shape.Lower -> 1 + width / 2
                        Shape.Sides -> 2
                        Shape.Full -> width
                    }

                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    val centerX = width / 2F
                    // Upper centres on the bottom row so its bitmap shows the top half of the
                    // gradient, and Lower centres on row 1.
                    val centerY = when (shape) {
                        Shape.Upper -> height - 1F
                        Shape.Lower -> 1F
                        Shape.Sides, Shape.Full -> height / 2F
                    }

                    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                        style = Paint.Style.FILL
                        // The colour is solid out to from/to (3/13, about 0.23, in the example)
                        // and fades to transparent at radius centerX. CLAMP leaves corners beyond
                        // that radius transparent.
                        shader = RadialGradient(
                            centerX, centerY, centerX,
                            intArrayOf(color, color, ColorUtils.setAlphaComponent(color, 0)),
                            floatArrayOf(0F, from / to, 1F),
                            Shader.TileMode.CLAMP
                        )
                    }

                    val canvas = Canvas(bitmap)
                    canvas.drawPaint(paint)

                    cache[key] = bitmap
                }
            }
        }

        // Read under the lock; the value was stored above or by an earlier call.
        val bitmap = synchronized(this) { cache[key] }
        return bitmap?.let {
            // x is one pixel left of centre, so width 26 gives x = 12 and width - x = 14.
            val x = (it.width / 2) - 1

            // Upper uses the second-to-last row, Lower uses row 0, and Full with height 26 uses
            // row 12.
            val y = when (shape) {
                Shape.Upper -> it.height - 2
                Shape.Lower -> 0
                Shape.Sides, Shape.Full -> (it.height / 2) - 1
            }

            // Sides and Full pass the rows from y down, so 26 - 12 gives 14 in the Full example.
            val height = when (shape) {
                Shape.Upper -> it.height
                Shape.Lower -> 2
                Shape.Sides, Shape.Full -> it.height - y
            }

            NinePatchBitmapFactory.createNinePatchWithCapInsets(res, it, x, y, it.width - x, height, null)
        }
    }

}

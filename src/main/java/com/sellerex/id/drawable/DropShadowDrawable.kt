package com.sellerex.id.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import com.sellerex.id.util.dp
import kotlin.math.roundToInt

/**
 * The soft shadow of a card-like view, drawn by the view's parent (in its overlay) around the
 * view's frame and never over the view itself. shape tells which edges cast it, so that rows of
 * one card (see roundTopCorners) share a single outline.
 */
class DropShadowDrawable(
    res: Resources,
    color: Int,
    private val blur: Float,
    private val dy: Float,
    private val cornerRadius: Float,
    private val shape: OuterShadow.Shape
) : Drawable() {
    private val shadow: Drawable? = OuterShadow.getDrawable(res, color, blur, 0f, shape)
    private val target = Rect()
    private val clip = Path()
    private var visible = true

    /** Where the view is, in its parent's coordinates; hidden views cast no shadow. */
    fun setTarget(left: Int, top: Int, right: Int, bottom: Int, visible: Boolean) {
        if (target.left == left && target.top == top && target.right == right && target.bottom == bottom && this.visible == visible) return
        target.set(left, top, right, bottom)
        this.visible = visible
        val extent = blur.roundToInt()
        val offset = dy.roundToInt()
        setBounds(
            left - extent,
            if (shape == OuterShadow.Shape.Upper || shape == OuterShadow.Shape.Full) top - extent + offset else top,
            right + extent,
            if (shape == OuterShadow.Shape.Lower || shape == OuterShadow.Shape.Full) bottom + extent + offset else bottom
        )
        shadow?.bounds = bounds
        clip.reset()
        // Only the corners of the edges that cast the shadow are rounded; the others continue into
        // the next row of the card.
        val top = if (shape == OuterShadow.Shape.Upper || shape == OuterShadow.Shape.Full) cornerRadius else 0f
        val bottom = if (shape == OuterShadow.Shape.Lower || shape == OuterShadow.Shape.Full) cornerRadius else 0f
        clip.addRoundRect(RectF(target), floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val shadow = shadow ?: return
        if (!visible || target.isEmpty) return
        val save = canvas.save()
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(clip)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clip, Region.Op.DIFFERENCE)
        }
        shadow.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        shadow?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadow?.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** About 8% black, the colour the View_dropShadowColor attribute defaults to. */
        const val DEFAULT_COLOR = 0x14000000

        val DEFAULT_CORNER_RADIUS: Float
            get() = 10.dp

        val DEFAULT_BLUR: Float
            get() = 8.dp

        val DEFAULT_D_Y: Float
            get() = 2.dp
    }
}

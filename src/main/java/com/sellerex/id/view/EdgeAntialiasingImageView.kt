/*
 * Renders a BitmapDrawable as a scaled, centered bitmap fill inside a 1 dp inset, in place of the
 * image view's own drawing. setImageDrawable builds a clamped BitmapShader from the drawable's
 * bitmap. onDraw rebuilds the shader's matrix on every pass and paints a rectangle with it, so
 * nothing appears until a bitmap drawable has been set.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sellerex.id.util.dp

/**
 * This View will draw the drawable's bitmap straight onto the canvas offsetted by 1 dp.
 */
class EdgeAntialiasingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    private val shaderMatrix = Matrix()
    private var shader: BitmapShader? = null

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val bitmapDrawable = (drawable as? BitmapDrawable)

        val tileMode = Shader.TileMode.CLAMP
        shader = bitmapDrawable?.let {
            BitmapShader(it.bitmap, tileMode, tileMode)
        }
    }

    /**
     * super.onDraw is never called, so only the shader rectangle is drawn. A drawable that is not
     * a BitmapDrawable, or a missing shader, draws nothing.
     */
    override fun onDraw(canvas: Canvas?) {
        val drawable = drawable as? BitmapDrawable ?: return
        val shader = shader ?: return

        val width = width.toFloat() - 2.dp
        val height = height.toFloat() - 2.dp

        val bitmap = drawable.bitmap
        shaderMatrix.reset()

        // A wide bitmap is scaled to fill the height and centered by a horizontal offset, and a
        // tall or square one is scaled to fill the width. For example, a 200x100 bitmap in a
        // 100x100 area gets scale 1 and x offset (100 − 200) / 2 = −50, so the middle 100 columns
        // show.
        if (bitmap.width > bitmap.height) {
            val scale = height / bitmap.height
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate((width - bitmap.width * scale) * 0.5f, 0f)
        } else {
            val scale = width / bitmap.width
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(0f, (height - bitmap.height * scale) * 0.5f)
        }

        shader.setLocalMatrix(shaderMatrix)
        paint.shader = shader

        canvas?.save()
        canvas?.translate(1.dp, 1.dp)
        canvas?.drawRect(0f, 0f, width, height, paint)
        canvas?.restore()
    }
}

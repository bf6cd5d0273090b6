/*
 * Draws a single rounded rectangle, the shadow plate under the bouncing icon, sized from the
 * view's own width and height; ProgressBarIcon only changes its alpha.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sellerex.id.R
import androidx.core.content.ContextCompat

internal class ProgressBarIconShadow : View {

	private val paint: Paint

	private val bounds: RectF

	constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
		paint = Paint().apply {
			color = ContextCompat.getColor(context, R.color.blackTranslucent88)
		}
		bounds = RectF()
	}

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		if(canvas == null) return
		// For a 34 x 110 px view this gives radius 8 and a full-width plate from y 50 to y 70.
		// height / 2 is integer division, so an odd height loses half a pixel.
		val radius: Float = width.toFloat() * 8.0f / 34.0f
		val floatHeight: Float = height.toFloat()
		val shadowHeight: Float = floatHeight * 30.0f / 110.0f
		val plateHeight: Float = floatHeight * 20.0f / 110.0f
		bounds.left = 0f
		bounds.bottom = shadowHeight / 2 + height / 2
		bounds.right = bounds.left + width
		bounds.top = bounds.bottom - plateHeight
		canvas.drawRoundRect(bounds, radius, radius, paint)
	}

}

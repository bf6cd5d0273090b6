/*
 * A text span that draws its characters up to three times: first an optional shadow that may be
 * blurred or offset, then an optional outline stroke, then the normal fill on top. The width
 * reported to layout grows by dx on each side, and every pass shifts the text right by dx so the
 * stroke fits inside that width.
 */
package com.sellerex.id.view

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class OutlineAndShadowSpan constructor(
	private val outlineColor: Int,
	outlineWidth: Float,
	private val shadowColor: Int,
	shadowBlur: Float,
	private val shadowDx: Float,
	private val shadowDy: Float
) : ReplacementSpan() {

	private val drawStroke = outlineWidth > 0f
	private val strokeWidth = if (drawStroke) {
		// The stroke is centred on the glyph edge, so doubling leaves outlineWidth outside the
		// glyph; an outline width of 3 gives a 6-pixel stroke.
		outlineWidth * 2f
	} else {
		0f
	}

	/**
	 * This is half the stroke, rounded up, so a 6-pixel stroke adds 3 pixels of padding per side.
	 */
	private val dx = ceil(strokeWidth * 0.5f).toInt()

	private val drawShadow = shadowBlur > 0f || shadowDx != 0f || shadowDy != 0f
	private val shadowMaskFilter = if (shadowBlur > 0f) {
		BlurMaskFilter(
			shadowBlur,
			BlurMaskFilter.Blur.NORMAL
		)
	} else {
		null
	}

	override fun getSize(
		paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
	): Int {
		if (fm != null && paint.fontMetricsInt != null) {
			fm.apply {
				bottom = paint.fontMetricsInt.bottom
				top = paint.fontMetricsInt.top
				descent = paint.fontMetricsInt.descent
				leading = paint.fontMetricsInt.leading
			}
		}

		val width = paint.measureText(text, start, end)
		return width.toInt() + dx * 2
	}


	override fun draw(
		canvas: Canvas,
		text: CharSequence,
		start: Int,
		end: Int,
		x: Float,
		top: Int,
		y: Int,
		bottom: Int,
		paint: Paint
	) {
		val oldColor = paint.color

		if (drawShadow) {
			paint.maskFilter = shadowMaskFilter
			paint.color = shadowColor
			paint.style = Paint.Style.FILL_AND_STROKE
			paint.strokeWidth = strokeWidth

			canvas.drawText(
				text,
				start,
				end,
				x + dx + shadowDx,
				y + shadowDy,
				paint
			)
			// The blur is cleared so the outline and fill passes come out sharp.
			paint.maskFilter = null
		}

		if (drawStroke) {
			paint.color = outlineColor
			paint.style = Paint.Style.STROKE
			paint.strokeWidth = strokeWidth

			canvas.drawText(
				text,
				start,
				end,
				x + dx,
				y.toFloat(),
				paint
			)
		}

		// The fill pass uses the paint's original colour, drawn over the outline.
		paint.color = oldColor
		paint.style = Paint.Style.FILL

		canvas.drawText(
			text,
			start,
			end,
			x + dx,
			y.toFloat(),
			paint
		)
	}

}

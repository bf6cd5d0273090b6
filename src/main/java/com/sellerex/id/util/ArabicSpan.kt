package com.sellerex.id.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Marks runs of Arabic script (see applyFixes), which the SDK's own fonts have no glyphs for: they
 * are drawn in the system font, in the text's style.
 */
class ArabicSpan : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        paint.typeface = Typeface.create(Typeface.DEFAULT, paint.typeface?.style ?: Typeface.NORMAL)
    }
}

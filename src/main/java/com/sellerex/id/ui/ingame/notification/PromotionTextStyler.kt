/*
 * Applies an optional promotion text style to a TextView and then sets its text. Color, size in dp
 * and line height come straight from the style. When the style has an outline or a shadow, the
 * text is split into same-direction runs, each run is wrapped with the view's bidi formatter, and
 * every word of the result gets an outline-and-shadow span. Text direction is finally set from the
 * app-wide RTL check, not from the text itself.
 */
package com.sellerex.id.ui.ingame.notification

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.util.getDp
import com.sellerex.id.view.OutlineAndShadowSpan
import kotlin.math.roundToInt

internal class PromotionTextStyler(private val textStyle: IdNotification.VisibleNotification.Promotion.TextStyle?, private val view: PromotionNotificationView, private val text: String) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        textStyle?.textColor?.let {
            textView.setTextColor(it)
        }
        // Any existing shadow layer is cleared whenever a style exists, even one without a shadow,
        // so shadows come only from the spans below.
        textStyle?.apply { textView.setShadowLayer(0f, 0f, 0f, 0) }
        textStyle?.textSize?.let {
            // DIP units mean the size does not follow the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
        }
        textStyle?.lineHeight?.let {
            TextViewCompat.setLineHeight(textView, getDp(it).roundToInt())
        }
        val outline = textStyle?.outline
        val shadow = textStyle?.shadow

        var displayText: CharSequence = text
        if (outline != null || shadow != null) {
            val spannableBuilder = SpannableStringBuilder()
            var previousIndex = 0
            var currentIndex = 0
            var isPrevRtl = view.bidiFormatter.isRtlContext
            // Wrap each run of same-direction words separately so mixed-direction text keeps its order
            PromotionNotificationView.wordsRegex.findAll(text).forEach {
                val isCurrentRtl = view.bidiFormatter.isRtl(it.value)
                if (isPrevRtl != isCurrentRtl) {
                    // Neutral characters between runs join the run in the context direction: for
                    // example, in an LTR context with words at 0..1 (LTR), 3..6 (RTL) and 8..12
                    // (LTR), the runs become [0,3), [3,7) and [7,13).
                    if (view.bidiFormatter.isRtlContext != isCurrentRtl) {
                        currentIndex = it.range.first
                    }
                    val prevText = text.substring(previousIndex, currentIndex)
                    // This run is empty when the text opens at index 0 with a word whose direction
                    // differs from the context.
                    if(prevText.isNotEmpty()) {
                        spannableBuilder.append(view.bidiFormatter.unicodeWrap(prevText))
                    }
                    previousIndex = currentIndex
                    isPrevRtl = isCurrentRtl
                }
                currentIndex = it.range.last + 1
            }
            if (previousIndex < text.length) {
                spannableBuilder.append(view.bidiFormatter.unicodeWrap((text.substring(previousIndex, text.length))))
            }


            val outlineColor = outline?.color ?: 0
            val borderWidth = outline?.width?.let { getDp(it) } ?: 0.0f

            val shadowRadius = shadow?.radius?.let { getDp(it) } ?: 0.0f
            val shadowDx = shadow?.dx?.let { getDp(it) } ?: 0.0f
            val shadowDy = shadow?.dy?.let { getDp(it) } ?: 0.0f
            val shadowColor = shadow?.color ?: 0
            // Words are matched again on the built text because wrapping can shift offsets away
            // from those in the source text.
            PromotionNotificationView.wordsRegex.findAll(spannableBuilder).forEach {
                spannableBuilder.setSpan(
                    OutlineAndShadowSpan(outlineColor, borderWidth, shadowColor, shadowRadius, shadowDx, shadowDy),
                    it.range.first,
                    it.range.last + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            displayText = spannableBuilder
        }
        textView.text = displayText
        textView.textDirection = if (RtlChecker.isRtl(SupercellId)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }
}

/*
 * Turns a string into styled notification text, drawn in the bold app font and the black color,
 * both resolved from the given view's context.
 */
package com.sellerex.id.ui.ingame.notification

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.util.CustomTypefaceSpan
import com.sellerex.id.util.appendText

internal class BoldTextSpanFormatter(private val view: View) : Function1<String, CharSequence?> {
    override fun invoke(text: String): CharSequence? {
        // Both spans use exclusive-exclusive flags, so text added later at either edge of the
        // styled text stays unstyled.
        return SpannableStringBuilder().appendText(text,
            CustomTypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

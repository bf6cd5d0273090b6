/*
 * Wraps a string in a new SpannableStringBuilder with the stored typeface. The value stored as
 * flags is passed as the color argument of appendText, not as span flags.
 */
package com.sellerex.id.ui.ingame.notification

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.sellerex.id.util.appendText
import kotlin.jvm.internal.Lambda

internal class TypefaceTextAppender (
        private val typeface: Typeface,
        private val flags: Int,
    ) : Lambda<CharSequence>(1), Function1<String, CharSequence> {
    override fun invoke(p1: String): CharSequence {
        val text = p1
        return SpannableStringBuilder().appendText(text, face = typeface, color = flags)
    }
}

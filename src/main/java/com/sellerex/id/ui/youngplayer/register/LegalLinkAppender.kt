package com.sellerex.id.ui.youngplayer.register

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

/**
 * Appends an expression that names a legal page's address as a link to that address.
 */
internal object LegalLinkAppender : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, builder: SpannableStringBuilder) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(URLSpan(text), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

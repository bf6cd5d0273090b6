package com.sellerex.id.ui.remoteassets

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.sellerex.id.SupercellId

/**
 * Appends an expression's text as a link to the URL the localization holds under urlKey, read at
 * once; plain text while there is none.
 */
internal class InstantLinkAppender(private val urlKey: String) : (String, SpannableStringBuilder) -> Unit {

    override fun invoke(text: String, builder: SpannableStringBuilder) {
        val url = SupercellId.sharedServices.localAssets.instantString(urlKey)
        val start = builder.length
        builder.append(text)
        if (url != null) {
            builder.setSpan(URLSpan(url), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

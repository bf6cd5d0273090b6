/*
 * Appends each value through appendText, applying the span object and flags fixed at construction.
 */
package com.sellerex.id.ui.remoteassets

import android.text.SpannableStringBuilder
import com.sellerex.id.util.appendText

internal class TextAppender(private val span: Any, private val flags: Int) : (String, SpannableStringBuilder) -> Unit {

    override fun invoke(value: String, textBuilder: SpannableStringBuilder) {
        appendText(textBuilder, value, span, flags)
    }
}

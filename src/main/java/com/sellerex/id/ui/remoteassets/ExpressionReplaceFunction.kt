package com.sellerex.id.ui.remoteassets

import android.widget.TextView

/**
 * Puts each bracketed expression's text in place under span, with the given span flags.
 */
internal class ExpressionReplaceFunction(
    private val span: Any,
    private val flags: Int,
) : (TextView, String) -> CharSequence {

    override fun invoke(view: TextView, text: String): CharSequence = replaceExpressions(text, TextAppender(span, flags))
}

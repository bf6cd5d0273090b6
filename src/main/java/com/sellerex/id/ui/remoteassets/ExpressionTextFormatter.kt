/*
 * Formats text for a TextView by passing it through replaceExpressions with an InstantLinkAppender
 * built from the expression. The optional callback sees the raw text first and then the formatted
 * result.
 */
package com.sellerex.id.ui.remoteassets

import android.widget.TextView

class ExpressionTextFormatter(
    private val expression: String,
    private val callback: ((TextView, CharSequence) -> Unit)?,
) : (TextView, String) -> CharSequence {
    override fun invoke(view: TextView, text: String): CharSequence {
        callback?.invoke(view, text)
        return replaceExpressions(
            text,
            InstantLinkAppender(expression)
        ).also {
            callback?.invoke(view, it)
        }
    }
}

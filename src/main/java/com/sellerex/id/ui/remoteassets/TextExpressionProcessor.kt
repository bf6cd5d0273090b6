package com.sellerex.id.ui.remoteassets

import android.widget.TextView

internal class TextExpressionProcessor(
        private val onBeforeReplace: ((TextView, CharSequence) -> Unit)?,
        private val replacements: Map<String, CharSequence>,
        private val fallback: ((String) -> CharSequence)?
) : (TextView, String) -> CharSequence {

    override fun invoke(view: TextView, value: String): CharSequence {
        onBeforeReplace?.invoke(view, value)
        return replaceExpressions(value, ExpressionReplacer(replacements, fallback))
    }
}

/**
 * setTextKey's name for it: the text before the expressions are replaced goes to the callback, and
 * each expression to its replacement or the fallback.
 */
internal typealias ExpressionMapFormatter = TextExpressionProcessor

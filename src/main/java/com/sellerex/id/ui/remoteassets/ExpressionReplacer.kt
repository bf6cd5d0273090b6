/*
 * Appends an expression's mapped replacement, and asks the fallback only when the map lacks that
 * key.
 */
package com.sellerex.id.ui.remoteassets

import android.text.SpannableStringBuilder

internal class ExpressionReplacer(private val replacements: Map<String, CharSequence>, private val fallback: ((String) -> CharSequence)?) : (String, SpannableStringBuilder) -> Unit {
    override fun invoke(expression: String, builder: SpannableStringBuilder) {
        // When there is no entry and no fallback, nothing is appended, so the expression is
        // dropped from the output.
        val replacement = replacements[expression] ?: (fallback?.invoke(expression))
        if (replacement != null) {
            builder.append(replacement)
        }
    }
}

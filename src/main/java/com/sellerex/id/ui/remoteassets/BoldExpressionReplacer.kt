/*
 * Formats a string by passing its expressions to BoldAppender, ignoring the TextView argument.
 */
package com.sellerex.id.ui.remoteassets

import android.widget.TextView

internal object BoldExpressionReplacer : (TextView, String) -> CharSequence {

    override fun invoke(view: TextView, value: String) = replaceExpressions(value, BoldAppender)
}

/*
 * Appends a value to the builder, wrapped by bold, for expression replacement.
 */
package com.sellerex.id.ui.remoteassets

import android.text.SpannableStringBuilder

internal object BoldAppender : (String, SpannableStringBuilder) -> Unit {

    override fun invoke(value: String, builder: SpannableStringBuilder) {
        builder.append(bold(value))
    }
}

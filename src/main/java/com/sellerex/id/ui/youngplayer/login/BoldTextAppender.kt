/*
 * Appends the given text to a SpannableStringBuilder after passing it through the bold extension.
 */
package com.sellerex.id.ui.youngplayer.login

import android.text.SpannableStringBuilder
import com.sellerex.id.ui.remoteassets.bold

internal object BoldTextAppender : Function2<String, SpannableStringBuilder, Unit> {
    override fun invoke(text: String, builder: SpannableStringBuilder) {
        builder.append(text.bold())
    }
}

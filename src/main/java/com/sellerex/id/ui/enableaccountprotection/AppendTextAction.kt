/*
 * Appends the stored text to a SpannableStringBuilder when the tag it receives matches one
 * looked-up string.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import android.text.SpannableStringBuilder

class AppendTextAction(val text: String) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val tag = p1 as String
        val spannableStringBuilder = p2 as SpannableStringBuilder
        // Any other tag leaves the builder unchanged; a tag that is not a String fails the cast.
        if (tag == StringLookup.get(4821)) {
            spannableStringBuilder.append(text)
        }
        return Unit
    }
}

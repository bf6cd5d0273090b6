package com.sellerex.id.ui.enableaccountprotection

import android.text.SpannableStringBuilder

class AppendTextAction(val text: String) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val tag = p1 as String
        val spannableStringBuilder = p2 as SpannableStringBuilder
        // Only this tag appends. Any other tag leaves the builder unchanged.
        if (tag == gwy.e_2.a(4821)) {
            spannableStringBuilder.append(text)
        }
        return Unit
    }
}

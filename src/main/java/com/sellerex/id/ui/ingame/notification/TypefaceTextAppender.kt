package com.sellerex.id.ui.ingame.notification

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.sellerex.id.util.appendText
import kotlin.jvm.internal.Lambda

internal class TypefaceTextAppender (
        private val typeface: Typeface,
        private val flags: Int,
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val text = p1 as String
        return SpannableStringBuilder().appendText(text, typeface, flags)
    }
}

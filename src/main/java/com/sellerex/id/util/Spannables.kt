/*
 * Extensions that append text to a SpannableStringBuilder, apply spans over exactly the appended
 * range, and return the builder for chaining.
 */
package com.sellerex.id.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

fun SpannableStringBuilder.appendText(string: CharSequence, what: Any, flags: Int): SpannableStringBuilder {
    // The length before appending is where the span starts; for example, length 5 plus "abc" gives
    // a span from 5 to 8.
    val start = length

    append(string)

    setSpan(what, start, length, flags)

    return this
}

fun SpannableStringBuilder.appendText(string: CharSequence, vararg spans: Pair<Any, Int>): SpannableStringBuilder {
    val start = length

    append(string)

    spans.forEach {
        setSpan(it.first, start, length, it.second)
    }

    return this
}

fun SpannableStringBuilder.appendText(string: CharSequence, face: Typeface?, color: Int?): SpannableStringBuilder {
    val start = length

    append(string)

    // Only non-null style arguments become spans, so null for both appends plain text.
    arrayOf(
        face?.let { CustomTypefaceSpan(it) },
        color?.let { ForegroundColorSpan(it) }
    ).filterNotNull().forEach {
        setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return this
}

/*
 * Wraps the TextView and ImageView key calls as plain functions and as array, map and list forms,
 * and adds formatter and link variants. The link variants build their text with a formatter, then
 * pass it through withLinkModifiers, which replaces each URLSpan with one that also runs the
 * caller's paint modifiers.
 */
@file:JvmName("TextKeyForms")

package com.sellerex.id.ui.remoteassets

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.ImageView
import android.widget.TextView

/*
 * The forms in which the screens call RemoteAssetsInterceptor's setTextKey and setSrcKeys.
 */

fun setTextKey(textView: TextView, key: String, vararg expressions: Pair<String, CharSequence>) =
    textView.setTextKey(key, *expressions)

fun setTextKey(textView: TextView, key: String, expressions: Map<String, CharSequence>) =
    textView.setTextKey(key, expressions)

/**
 * Renamed on the JVM because, as a static function of this file, it would have the same signature
 * (TextView, String, Pair[]) as the vararg setTextKey above.
 */
@JvmName("setTextKeyWithArray")
fun TextView.setTextKey(key: String, keyValues: Array<out Pair<String, CharSequence>>) =
    setTextKey(key, *keyValues)

/**
 * The list is copied into an array only so it can be spread into the vararg form.
 */
fun TextView.setTextKey(key: String, expressions: List<Pair<String, CharSequence>>) =
    setTextKey(key, *expressions.toTypedArray())

fun setSrcKey(imageView: ImageView, key: String) = imageView.setSrcKey(key)

fun setSrcKeys(imageView: ImageView, keys: List<String>) = imageView.setSrcKeys(keys)

internal fun clearPendingTextKey(textView: TextView) = textView.clearPendingTextKey()

/**
 * Each expression is replaced by what formatter makes of it; a null drops it.
 */
fun TextView.setTextKey(key: String, formatter: (String) -> CharSequence?) =
    setTextKey(key) { _, text -> replaceExpressions(text) { expression, builder -> formatter(expression)?.let { builder.append(it) } } }

/**
 * setTextKeyWithModifiers with its links drawn through modifiers (underline, colour...).
 */
fun TextView.setTextKeyWithModifiers(key: String, modifiers: (TextPaint) -> Unit) =
    setTextKey(key) { view, text -> LinkifyTextFormatter(null, null, this)(view, text).withLinkModifiers(modifiers) }

/**
 * setTextKeyURLSpan with its link drawn through modifiers.
 */
fun TextView.setTextKeyURLSpan(key: String, url: String, modifiers: (TextPaint) -> Unit) =
    setTextKey(key) { view, text -> ExpressionTextFormatter(url, null)(view, text).withLinkModifiers(modifiers) }

private fun CharSequence.withLinkModifiers(modifiers: (TextPaint) -> Unit): CharSequence {
    // Text that is not Spannable comes back unchanged, with no link styling applied.
    val spannable = this as? Spannable ?: return this
    for (span in spannable.getSpans(0, length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        // The new span keeps the old range, flags and url. It draws the usual link style first and
        // then lets modifiers adjust the paint.
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                modifiers(ds)
            }
        }, start, end, flags)
    }
    return spannable
}

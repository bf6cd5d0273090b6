@file:JvmName("TextKeyForms")

package com.sellerex.id.ui.remoteassets

import android.widget.ImageView
import android.widget.TextView

/*
 * The forms in which the screens call RemoteAssetsInterceptor's setTextKey and setSrcKeys.
 */

fun setTextKey(textView: TextView, key: String, vararg expressions: Pair<String, CharSequence>) =
    textView.setTextKey(key, *expressions)

fun setTextKey(textView: TextView, key: String, expressions: Map<String, CharSequence>) =
    textView.setTextKey(key, expressions)

fun TextView.setTextKey(key: String, expressions: Array<out Pair<String, CharSequence>>) =
    setTextKey(key, *expressions)

fun TextView.setTextKey(key: String, expressions: List<Pair<String, CharSequence>>) =
    setTextKey(key, *expressions.toTypedArray())

fun setSrcKey(imageView: ImageView, key: String) = imageView.setSrcKey(key)

fun setSrcKeys(imageView: ImageView, keys: List<String>) = imageView.setSrcKeys(keys)

internal fun clearPendingTextKey(textView: TextView) = textView.clearPendingTextKey()

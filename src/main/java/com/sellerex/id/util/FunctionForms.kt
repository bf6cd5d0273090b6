/*
 * Turns extension calls into plain functions: each takes the receiver (view, row list, recycler
 * view, text builder, button or promise) as its first argument and forwards the rest unchanged.
 * Only subscribeUiWith does more than forward: it returns the promise at once and starts the
 * subscription in a coroutine on the main dispatcher.
 */
package com.sellerex.id.util

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

// The plain-function forms callers use for extensions declared in other files of this package.
// They live apart from those files, whose JVM names they share.

fun getFrameOnScreen(view: View): Rect = view.frameOnScreen

fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams? = view.marginLayoutParams

fun getInnerShadowLayerType(view: View): Int = view.innerShadowLayerType

/**
 * Replaces the view's background with a GradientDrawable of its old colour (white when neither a
 * ColorDrawable nor a GradientDrawable gives one), adds the matching shadow, and requests layout
 * only when a margin changed.
 */
fun updateBackgroundAndShadow(view: View, roundTopCorners: Boolean, roundBottomCorners: Boolean, marginTop: Int, marginBottom: Int) =
    view.updateBackgroundAndShadow(roundTopCorners, roundBottomCorners, marginTop, marginBottom)

fun roundTopCorners(rows: List<Row>, index: Int): Boolean = rows.roundTopCorners(index)

fun roundBottomCorners(rows: List<Row>, index: Int): Boolean = rows.roundBottomCorners(index)

fun estimatedScrollY(recyclerView: RecyclerView, exactUpTo: Int): Int = recyclerView.estimatedScrollY(exactUpTo)

fun scrollCenterToPosition(recyclerView: RecyclerView, position: Int) = recyclerView.scrollCenterToPosition(position)

fun appendText(builder: SpannableStringBuilder, string: CharSequence, what: Any, flags: Int): SpannableStringBuilder =
    builder.appendText(string, what, flags)

fun setDimmed(button: AppCompatButton, dimmed: Boolean) = button.setDimmed(dimmed)

fun <C, V> successUiWith(promise: Deferred<V>, target: C, onSuccess: (C, V) -> Unit): Deferred<V> = promise.successUiWith(target, onSuccess)

fun <V, R> then(promise: Deferred<V>, func: (V) -> R): Deferred<R> = promise.then(func)

fun <V> successUi(promise: Deferred<V>, onSuccess: (V) -> Unit): Deferred<V> = promise.successUi(onSuccess)

fun <C, V> failUiWith(promise: Deferred<V>, target: C, onFailure: (C, Exception) -> Unit): Deferred<V> = promise.failUiWith(target, onFailure)

/**
 * The launch lives in GlobalScope, so no screen's lifecycle cancels it; target is handed on only
 * through a WeakReference, so the pending subscription holds no strong reference to it. Any of the
 * three callbacks may be null.
 */
fun <C, V> subscribeUiWith(promise: Deferred<V>, target: C, onSuccess: ((C, V) -> Unit)? = null, onFailure: ((C, Exception) -> Unit)? = null, onUI: ((C) -> Unit)? = null): Deferred<V> =
    promise.also { GlobalScope.launch(Dispatchers.Main) { subscribeUiWithCoroutine(it, WeakReference(target), onSuccess, onFailure, onUI) } }

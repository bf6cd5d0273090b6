package com.sellerex.id.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.Deferred

// The forms callers use for what ViewUtil.kt, SortUtil.kt and PromiseUtil.kt declare as properties,
// functions or get/set pairs. They live apart from those files, whose JVM names they share.

fun View.getFrameOnScreen(): Rect = frameOnScreen

fun View.getFrameOnWindow(): Rect = frameOnWindow

fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams? = marginLayoutParams

fun View.getConstraintLayoutParams(): ConstraintLayout.LayoutParams? = layoutParams as? ConstraintLayout.LayoutParams

fun View.getInnerShadowLayerType(): Int = innerShadowLayerType

fun AppCompatButton.setDimmed(dimmed: Boolean) {
    isDimmed = dimmed
}

var View.originalPaddingTop: Int
    get() = getOriginalPaddingTop()
    set(value) = setOriginalPaddingTop(value)

var View.endMargin: Int
    get() = getEndMargin()
    set(value) = setEndMargin(value)

var View.endPadding: Int
    get() = getEndPadding()
    set(value) = setEndPadding(value)

infix fun String?.emptyStringsLast(other: String?): Int = emptyStringsLast(this, other)

fun <T> Collection<Deferred<T>>.all(): Deferred<List<T>> = all(this)

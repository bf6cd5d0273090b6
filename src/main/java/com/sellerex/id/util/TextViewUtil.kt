/*
 * Loads a drawable by key from the shared local assets and places it at the text view's start
 * edge. The view reaches CompoundDrawableStartSetter only through a WeakReference, so a pending
 * load does not hold the view. setCompoundDrawableStart delays placement with afterLaidOut.
 */
package com.sellerex.id.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

fun TextView.fetchCompoundDrawableStart(drawableKey: String, size: Rect? = null) {
    val ref = WeakReference(this)
    SupercellId.sharedServices.localAssets
            .getDrawable(drawableKey, CompoundDrawableStartSetter(ref, size))
}

@JvmName("fetchCompoundDrawableStartOf")
fun fetchCompoundDrawableStart(textView: TextView, drawableKey: String, size: Rect? = null) =
    textView.fetchCompoundDrawableStart(drawableKey, size)

/**
 * With a size the drawable keeps those bounds; without one its intrinsic bounds are used. Relative
 * placement puts start on the right in right-to-left layouts.
 */
fun TextView.setCompoundDrawableStart(drawable: Drawable, size: Rect? = null) {
    if (size != null) {
        drawable.bounds = size
        afterLaidOut {
            TextViewCompat.setCompoundDrawablesRelative(this, drawable, null, null, null)
        }
    } else {
        afterLaidOut {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawable, null, null, null)
        }
    }
}

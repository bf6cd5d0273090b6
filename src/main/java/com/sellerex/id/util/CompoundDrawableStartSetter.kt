/*
 * Applies a loaded drawable, with optional bounds, as a TextView's start compound drawable while
 * holding the view only weakly.
 */
package com.sellerex.id.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.sellerex.id.ui.remoteassets.AssetLocation

import java.lang.ref.WeakReference

/**
 * Helper class for [setCompoundDrawableStart] using weak reference.
 */
class CompoundDrawableStartSetter(
        private val viewRef: WeakReference<TextView>,
        private val bounds: Rect?) : (Drawable, AssetLocation) -> Unit {

    override fun invoke(drawable: Drawable, location: AssetLocation) {
        // If the view was collected before loading finished, nothing happens.
        viewRef.get()?.let { it.setCompoundDrawableStart(drawable, bounds) }
    }

}

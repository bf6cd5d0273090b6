/*
 * Collects avatar drawables per slot and, once every slot has reported, merges them into one
 * BitmapDrawable for the callback.
 */
package com.sellerex.id.util

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class AvatarsBitmapCombiner(
        private val drawables: Array<Drawable?>,
        private val loaded: BooleanArray,
        private val callback: (Drawable) -> Unit,
        private val resources: Resources) : (Int, Drawable) -> Unit {

    override fun invoke(index: Int, drawable: Drawable) {
        drawables[index] = drawable
        loaded[index] = true

        // This fires on every call once all flags are set, so a late repeat rebuilds the image.
        if (loaded.all { it }) {
            val bitmap = DrawableUtil.getAvatarsBitmap(drawables)
            val result = BitmapDrawable(resources, bitmap)
            callback(result)
        }
    }

}

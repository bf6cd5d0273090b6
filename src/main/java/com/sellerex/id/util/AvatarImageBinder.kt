/*
 * Shows a loaded avatar in an optional ImageView. Bitmap drawables are reshaped through
 * DrawableUtil.getAvatarBitmap, and any other drawable type clears the image.
 */
package com.sellerex.id.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.sellerex.id.ui.remoteassets.AssetLocation

class AvatarImageBinder(
        private val imageView: ImageView?) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        if (drawable is BitmapDrawable) {
            imageView?.let {
                // both colours are opaque #E9E9E9
                it.setImageBitmap(
                        DrawableUtil.getAvatarBitmap(
                                drawable.bitmap,
                                -1447447,
                                -1447447))
            }
        } else {
            // A drawable that is not a bitmap is not shown; the view is emptied instead of keeping
            // whatever image it held before.
            imageView?.setImageDrawable(null)
        }
    }
}

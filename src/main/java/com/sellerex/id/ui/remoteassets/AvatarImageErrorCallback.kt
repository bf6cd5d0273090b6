/*
 * Turns an image-load error into the asset callback's result: no bitmap, CACHE location, exception
 * ignored.
 */
package com.sellerex.id.ui.remoteassets

import android.graphics.Bitmap
import android.widget.ImageView

internal class AvatarImageErrorCallback(private val callback: (Bitmap?, AssetLocation) -> Unit) : (ImageView, Exception) -> Unit {
    override fun invoke(view: ImageView, exception: Exception) = callback(null, AssetLocation.CACHE)
}

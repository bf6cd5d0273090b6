/*
 * Passes a loaded bitmap on, labelled by how long the load took since startTime.
 */
package com.sellerex.id.ui.remoteassets

import android.graphics.Bitmap
import android.widget.ImageView

internal class ProfileImageLoadCallback(private val callback: (Bitmap?, AssetLocation) -> Unit, private val startTime: Long) : (ImageView, Bitmap) -> Unit {
    override fun invoke(view: ImageView, bitmap: Bitmap) {
        val timeDifference = System.currentTimeMillis() - startTime
        // Anything below 100 ms counts as PERSISTENT_STORAGE: a 99 ms load qualifies, but a 100 ms
        // load gives EXTERNAL.
        val location = if (timeDifference < 100) AssetLocation.PERSISTENT_STORAGE else AssetLocation.EXTERNAL
        callback(bitmap, location)
    }
}

/*
 * Forwards a loaded drawable unchanged to the callback, tagged with the integer key stored at
 * construction.
 */
package com.sellerex.id.util

import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation

class DrawableCallback(
    private val callback: (Int, Drawable) -> Unit,
    private val key: Int
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        callback.invoke(key, drawable)
    }
}

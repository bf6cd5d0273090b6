/*
 * Builds a keyed avatar drawable once an asset has loaded. It renders an avatar bitmap from the
 * loaded drawable, the element name and the background's start and end colours. It wraps that
 * bitmap for the given resources and passes it on.
 */
package com.sellerex.id.util

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation

class AvatarDrawableCallback(
    private val resources: Resources,
    private val elements: AvatarElements,
    private val callback: (Int, Drawable) -> Unit,
    private val key: Int
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val avatarBitmap = DrawableUtil.getAvatarBitmap(
            drawable,
            elements.name,
            elements.background.startColor,
            elements.background.endColor
        )
        val avatarDrawable = BitmapDrawable(resources, avatarBitmap)
        // The callback gets the key fixed at construction together with the new drawable, and
        // nothing else that identifies the request.
        callback.invoke(key, avatarDrawable)
    }
}

/** The class the avatar loader names for AvatarDrawableCallback. */
typealias ShowTextTask = AvatarDrawableCallback

/*
 * Stores a loaded bitmap under iconKey in the owner's largeIcons map, then restarts the owner's
 * animations.
 */
package com.sellerex.id.drawable

import android.graphics.Bitmap

class LargeIconCallback(
    private val owner: HeadBackgroundDrawable,
    private val iconKey: String
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        owner.largeIcons[iconKey] = bitmap
        owner.internalStartAnimations()
    }
}

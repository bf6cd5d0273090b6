package com.sellerex.id.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation
import java.nio.ByteBuffer

/**
 * The default avatar a remote-asset load gives, drawn on its plain background as ProfileUtil draws
 * an account without an avatar, handed on as raw pixels with their width, height and bytes per
 * pixel (the form the game's avatarImageData takes).
 */
class AvatarBitmapCallback(
    private val completion: (ByteArray, Int, Int, Int) -> Unit
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap?.let { DrawableUtil.getAvatarBitmap(it, -0x161617, -0x161617) }
            ?: return
        val pixels = ByteBuffer.allocate(bitmap.rowBytes * bitmap.height).also { bitmap.copyPixelsToBuffer(it) }
        completion(pixels.array(), bitmap.width, bitmap.height, bitmap.rowBytes / bitmap.width)
    }
}

package com.sellerex.id.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation
import java.io.ByteArrayOutputStream

/**
 * The default avatar a remote-asset load gives, drawn on its plain background as ProfileUtil draws
 * an account without an avatar, handed on as PNG data with its width, height and bits per pixel
 * (the form of the delegate's avatarImageData).
 */
class AvatarBitmapCallback(
    private val completion: (ByteArray, Int, Int, Int) -> Unit
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap?.let { DrawableUtil.getAvatarBitmap(it, -0x161617, -0x161617) }
            ?: return
        val data = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        completion(data, bitmap.width, bitmap.height, 32)
    }
}

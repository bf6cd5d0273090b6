/*
 * Scales a bitmap to a square whose side is the largest power of two not above its width. For
 * example, a 300×200 bitmap becomes 256×256 with filtering, and its height is ignored.
 */
package com.sellerex.id.ui.profile

import android.graphics.Bitmap

internal class BitmapScaler(private val bitmap: Bitmap) : () -> Bitmap {

    override fun invoke(): Bitmap {
        val srcSize = Integer.highestOneBit(bitmap.width)
        val destSize = srcSize
        return Bitmap.createScaledBitmap(bitmap, destSize, destSize, true)
    }

}

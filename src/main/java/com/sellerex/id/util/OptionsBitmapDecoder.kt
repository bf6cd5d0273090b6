/*
 * Decodes a stream into a bitmap with fixed options and returns null when the data cannot be
 * decoded.
 */
package com.sellerex.id.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics

import java.io.InputStream

class OptionsBitmapDecoder : (InputStream) -> Bitmap? {
    override fun invoke(input: InputStream): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inDensity = DisplayMetrics.DENSITY_XHIGH
            // With scaling off, the xhigh density does not resize the pixels.
            inScaled = false
            inPreferredConfig = Bitmap.Config.ARGB_4444
        }

        return BitmapFactory.decodeStream(input, null, options)
    }
}

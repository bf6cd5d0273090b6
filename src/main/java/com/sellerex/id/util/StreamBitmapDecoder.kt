/*
 * Decodes a stream with default options and returns null for data that cannot be decoded.
 */
package com.sellerex.id.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.InputStream

object StreamBitmapDecoder : (InputStream) -> Bitmap? {
    override fun invoke(iput: InputStream): Bitmap? {
        return BitmapFactory.decodeStream(iput)
    }
}

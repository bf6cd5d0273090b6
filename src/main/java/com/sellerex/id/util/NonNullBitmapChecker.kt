/*
 * Returns the bitmap unchanged, or throws when decoding produced null.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.graphics.Bitmap

class NonNullBitmapChecker : (Bitmap?) -> Bitmap {
    override fun invoke(input: Bitmap?): Bitmap {
        return input ?: throw Exception(StringLookup.get(1717))
    }
}

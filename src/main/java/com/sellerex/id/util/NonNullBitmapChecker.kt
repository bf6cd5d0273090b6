package com.sellerex.id.util

import android.graphics.Bitmap

class NonNullBitmapChecker : (Bitmap?) -> Bitmap {
    override fun invoke(input: Bitmap?): Bitmap {
        // A null bitmap becomes a thrown Exception instead of a null result.
        return input ?: throw Exception(gwy.e_2.a(1717))
    }
}

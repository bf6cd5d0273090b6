package com.sellerex.id.ui.customprofileimage

import android.graphics.Bitmap

/**
 * Told by MainActivity when the crop screen hands over the cropped picture.
 */
interface ImageCroppedListener {
    fun imageCropped(bitmap: Bitmap)
}

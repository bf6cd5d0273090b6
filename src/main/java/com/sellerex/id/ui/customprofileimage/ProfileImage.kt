package com.sellerex.id.ui.customprofileimage

import android.graphics.Bitmap

/**
 * Data class: equals, hashCode and copy cover all four fields, bitmap included.
 */
data class ProfileImage(
        val bitmap: Bitmap,
        val imageId: String,
        val imageUrl: String,
        val underReview: Boolean
)

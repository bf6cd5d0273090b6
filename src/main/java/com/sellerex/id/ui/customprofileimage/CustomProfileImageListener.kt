package com.sellerex.id.ui.customprofileimage

import android.graphics.Bitmap

/**
 * A screen that lets the player upload a picture of their own: told once the picture is stored.
 */
interface CustomProfileImageListener {

    fun onCustomProfileImageUploadSucceeded(image: ProfileImage)

    /**
     * Data class: equals, hashCode and copy cover all four fields, bitmap included.
     */
    data class ProfileImage(
        val bitmap: Bitmap,
        val imageId: String,
        val imageUrl: String,
        val underReview: Boolean
    )
}

package com.sellerex.id.ui.customprofileimage

import android.graphics.Bitmap
import com.sellerex.id.ui.CustomDialogFragment
import com.sellerex.id.util.storage.ProfileImageUploadResponse

/**
 * The upload is done: its dialog closes and the screen gets the stored picture, marked when it
 * waits for review.
 */
internal class UploadResultHandler(
    private val dialog: CustomDialogFragment,
    private val image: Bitmap,
) : (CustomProfileImageManager, ProfileImageUploadResponse) -> Unit {

    override fun invoke(manager: CustomProfileImageManager, response: ProfileImageUploadResponse) {
        manager.imageUploadPromise = null
        dialog.dismissWithAnimation()
        val stored = response as? ProfileImageUploadResponse.NotRejected ?: return
        manager.imageUploaded(
            CustomProfileImageListener.ProfileImage(image, stored.imageId, stored.imageUrl, response is ProfileImageUploadResponse.UnderReview)
        )
    }
}

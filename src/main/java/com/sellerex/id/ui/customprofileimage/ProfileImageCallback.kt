/*
 * Handles a failed profile image upload: clears the manager's pending upload, dismisses the dialog
 * and shows the error on its main activity, if it has one.
 */
package com.sellerex.id.ui.customprofileimage

import com.sellerex.id.ui.CustomDialogFragment
import com.sellerex.id.ui.mainActivity

/**
 * The upload failed: its dialog closes and the error is shown.
 */
internal class ProfileImageCallback(
    private val dialog: CustomDialogFragment,
    private val kind: Int,
) : (CustomProfileImageManager, Exception) -> Unit {

    override fun invoke(manager: CustomProfileImageManager, e: Exception) {
        manager.imageUploadPromise = null
        val activity = dialog.mainActivity
        dialog.dismissWithAnimation()
        activity?.showErrorMessagePopup(e)
    }
}

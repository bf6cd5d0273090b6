/*
 * Bundles three unrelated callbacks in one class, selected by kind. Each kind casts the receiver
 * and argument to its own types, so a shared instance must be paired with the matching fragment or
 * view. The pairs are the future-email PIN page with an Exception, a View with a Bitmap, and the
 * profile image editor with an Exception.
 */
package com.sellerex.id.ui.changeemail

import android.graphics.Bitmap
import android.view.View
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.drawable.NinePatchBitmapFactory
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

class EmailChangeErrorAction(val kind: Int) : Function2<Any, Any?, Unit> {

    companion object {
        val onPinFailed = EmailChangeErrorAction(0)
        val onDismissBackgroundSet = EmailChangeErrorAction(1)
        val onProfileImageFailed = EmailChangeErrorAction(2)
    }

    /**
     * A mismatched receiver or argument throws ClassCastException at the cast. Any kind other than
     * 0 or 1 takes the profile-image branch.
     */
    override fun invoke(fragment: Any, arg: Any?) {
        when (kind) {
            0 -> {
                fragment as ChangeEmailFutureEmailEnterPinPageFragment
                val error = arg as Exception

                fragment.getMainActivity()?.showErrorMessagePopup(error)

                // Only an ApiError carrying this looked-up code ends the pending change and goes
                // back. Any other error leaves the user on the page to retry.
                if (error is ApiError && error.error == StringLookup.get(4895)) {
                    SupercellId.clearPendingEmailChange()
                    fragment.getMainActivity()?.backAction()
                }
            }
            1 -> {
                fragment as View
                val dismissBackgroundBitmap = arg as Bitmap

                // The bitmap is wrapped as a nine-patch drawable so it can stretch to the button's
                // size.
                fragment.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton)
                    .background = NinePatchBitmapFactory.createNinePatchDrawable(
                    fragment.resources,
                    dismissBackgroundBitmap
                )
            }
            else -> {
                fragment as ProfileImageEditorFragment
                val error = arg as Exception

                // When the message matches, the image reverts to the saved profileState, or Empty
                // when that is null. The unsaved updatedState is also dropped before the popup
                // shows.
                if (error.message == StringLookup.get(4896)) {
                    fragment.setupImage(fragment.profileState ?: MyProfileImage.Empty)
                    fragment.updatedState = null
                }

                fragment.getMainActivity()?.showErrorMessagePopup(error)
            }
        }
    }
}

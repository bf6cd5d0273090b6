/*
 * Bundles three success callbacks selected by kind, each casting its receiver and argument to
 * fixed types. Kind 0 pairs the future-email PIN page with a String token, kind 1 the in-game
 * add-friends fragment with a Bitmap, and any other kind the profile image editor, whose argument
 * it ignores. The receiver must match the kind, or the cast throws ClassCastException.
 */
package com.sellerex.id.ui.changeemail

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment

class FutureEmailFlowAction(val kind: Int) : Function2<Any, Any, Unit> {

    companion object {
        val onFutureEmailEntered = FutureEmailFlowAction(0)
        val onQrCodeReady = FutureEmailFlowAction(1)
        val onProfileImageClosed = FutureEmailFlowAction(2)
    }

    override fun invoke(fragment: Any, arg: Any) {
        when (kind) {
            0 -> {
                fragment as ChangeEmailFutureEmailEnterPinPageFragment
                val futureEmailAuthenticationToken = arg as String

                // The token is stored on a copy of changeEmailDetails, which stays null if it was
                // null. moveToNext still runs in either case.
                fragment.changeEmailDetails = fragment.changeEmailDetails?.copy(
                    futureEmailAuthenticationToken = futureEmailAuthenticationToken
                )

                fragment.changeEmailFlowFragment?.moveToNext()
            }

            1 -> {
                fragment as IngameAddFriendsFragment
                val qrCodeBitmap = arg as Bitmap

                // The bitmap is set only when the qr_code view is found.
                fragment.view!!.findViewById<ImageView>(R.id.qr_code)?.apply {
                    setImageBitmap(qrCodeBitmap)
                }
            }

            else -> {
                fragment as ProfileImageEditorFragment
                fragment.getMainActivity()?.backAction()
            }
        }
    }
}

/*
 * Reacts to an error on one of four screens, chosen by mode, and each screen has one shared
 * companion instance. Modes 0, 1 and 3 show the error in the main activity's popup. Mode 0 can
 * also leave the flow, and mode 3 can roll back the profile image first. Mode 2 ignores the error
 * and only sets a font on a TextView.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment
import com.sellerex.id.util.applyFont

class ErrorPopupHandler(val mode: Int) : (Any?, Any?) -> Any {
    companion object {
        val introPageHandler = ErrorPopupHandler(0)
        val friendRequestsHandler = ErrorPopupHandler(1)
        val fontHandler = ErrorPopupHandler(2)
        val profileImageHandler = ErrorPopupHandler(3)
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (mode) {
        0 -> {
            val fragment = p1 as EnableAccountProtectionIntroPageFragment
            val e = p2 as Exception

            fragment.getMainActivity()?.showErrorMessagePopup(e)

            // The popup is already shown at this point. Only an ApiError whose code equals the
            // looked-up string clears the pending change and goes back.
            if (e is ApiError && e.error == StringLookup.get(484)) {
                // Drop the pending modification and leave the flow
                SupercellId.clearPendingAccountProtectionModification()
                fragment.getMainActivity()?.backAction()
            }
            Unit
        }
        1 -> {
            (p1 as IngameFriendRequestsFragment).getMainActivity()?.showErrorMessagePopup(p2 as Exception)
            Unit
        }
        2 -> {
            p2 as Exception
            applyFont(p1 as TextView, R.font.supercell_text_android_md)
            Unit
        }
        else -> {
            val fragment = p1 as OnboardingProfileImagePageFragment
            val e = p2 as Exception

            // When the message matches, the image is reset to the saved profile state and the
            // unsaved update is cleared before the popup appears.
            if (e.message == StringLookup.get(485)) {
                fragment.setupImage(fragment.profileState)
                fragment.updatedState = null
            }

            fragment.getMainActivity()?.showErrorMessagePopup(e)
            Unit
        }
    }
}

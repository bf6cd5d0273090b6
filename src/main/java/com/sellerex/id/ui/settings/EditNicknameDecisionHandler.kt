/*
 * Handles the edit-nickname dialog's result. A positive decision with a nickname logs an analytics
 * event and submits the nickname as the new profile, with the shared error-popup handler given to
 * failUiWith. Any other result does nothing.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.failUiWith
import kotlin.jvm.internal.Lambda

class EditNicknameDecisionHandler(private val fragment: SettingsGeneralTabFragment) : Lambda<Unit>(3), (EditNicknameDialogFragment, Decision, String?) -> Unit {

    override fun invoke(dialog: EditNicknameDialogFragment, decision: Decision, nickname: String?) {

        if (decision == Decision.POSITIVE && nickname != null) {

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3815), StringLookup.get(3816), StringLookup.get(3817))

            failUiWith(SupercellId.sharedServices.profile.setProfile(nickname), fragment.getMainActivity(), ErrorPopupOrContextFold.errorPopup)
        }
    }
}

/*
 * Handles errors for two pages, chosen by mode. Mode 0 shows the error on the phone-entry page and
 * leaves the flow on one ApiError code. Other modes only show the popup for the login-confirm
 * page.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.login.LoginConfirmPageFragment

class PageErrorHandler(val mode: Int) : (Any?, Any?) -> Any {
    companion object {
        val phonePageHandler = PageErrorHandler(0)
        val loginConfirmHandler = PageErrorHandler(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (mode) {
        0 -> {
            val fragment = p1 as EnableAccountProtectionEnterPhonePageFragment
            val e = p2 as Exception

            fragment.getMainActivity()?.showErrorMessagePopup(e)

            // The popup is shown for every error. Only this code also clears the pending change
            // and goes back.
            if (e is ApiError && e.error == StringLookup.get(5968)) {
                // Drop the pending modification and leave the flow
                SupercellId.clearPendingAccountProtectionModification()
                fragment.getMainActivity()?.backAction()
            }
            Unit
        }
        else -> {
            (p1 as LoginConfirmPageFragment).getMainActivity()?.showErrorMessagePopup(p2 as Exception)
            Unit
        }
    }
}

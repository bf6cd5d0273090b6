/*
 * Turns a page error into feedback for the user. invoke casts its two untyped arguments according
 * to mode and passes them to a typed lambda from a private companion extension. Mode 0 expects the
 * phone-PIN page and an Exception, and any other mode expects the nickname page. Both show the
 * error popup through the main activity. For one API error, the phone-PIN path also drops the
 * pending account-protection change.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.onboarding.OnboardingNicknamePageFragment
import app.nativebridge.StringLookup

private fun AccountProtectionErrorHandler.Companion.nicknameErrorAction(): (OnboardingNicknamePageFragment, Exception) -> Unit {
    return {
        pageFragment: OnboardingNicknamePageFragment, ex: Exception ->
        pageFragment.getMainActivity()?.showErrorMessagePopup(ex)
    }
}

private fun AccountProtectionErrorHandler.Companion.phonePinErrorAction(): (EnableAccountProtectionEnterPhonePinPageFragment, Exception) -> Unit {
    return {
        pageFragment: EnableAccountProtectionEnterPhonePinPageFragment, ex: Exception ->
        pageFragment.getMainActivity()?.showErrorMessagePopup(ex)

        // This runs after the popup, so the message appears first. With no main activity attached,
        // the pending change is still cleared, but backAction is skipped.
        if (ex is ApiError && ex.error == StringLookup.get(3700)) {
            SupercellId.clearPendingAccountProtectionModification()
            pageFragment.getMainActivity()?.backAction()
        }
    }
}

class AccountProtectionErrorHandler(val mode: Int):
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> phonePinErrorAction()(p1 as EnableAccountProtectionEnterPhonePinPageFragment, p2 as Exception)
            else -> nicknameErrorAction()(p1 as OnboardingNicknamePageFragment, p2 as Exception)
        }
        return Unit
    }

    companion object {
        @JvmField
        val phonePinError = AccountProtectionErrorHandler(0)

        @JvmField
        val nicknameError = AccountProtectionErrorHandler(1)
    }
}

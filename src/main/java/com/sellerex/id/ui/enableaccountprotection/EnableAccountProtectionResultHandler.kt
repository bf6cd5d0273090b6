/*
 * Handles results from three flows through one mode-dispatched handler. The phone-PIN page saves
 * the returned token into its details and advances. A notification view clears its dismissPromise,
 * then either dismisses now or starts its timer again. The onboarding nickname page advances and
 * shows the first warning of the save response.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.model.IdSetProfileResponse
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.notification.NotificationDialog.NotificationView
import com.sellerex.id.ui.onboarding.OnboardingNicknamePageFragment

private fun EnableAccountProtectionResultHandler.Companion.nicknameAction(): (OnboardingNicknamePageFragment, IdSetProfileResponse) -> Unit {
    return {
        pageFragment: OnboardingNicknamePageFragment, response: IdSetProfileResponse ->
        pageFragment.onboardingFlowFragment?.moveToNext()
        // Only the first warning is shown, and an empty list shows nothing. The page has already
        // moved on before the popup appears.
        response.warnings.getOrNull(0)?.let {
            warning -> pageFragment.getMainActivity()?.showErrorMessagePopup(warning)
        }
    }
}

private fun EnableAccountProtectionResultHandler.Companion.dismissAction(): (NotificationView, Unit) -> Unit {
    return {
        view: NotificationView, _: Unit ->
        view.dismissPromise = null
        // If dismissAfter is not later than now, onDismiss runs and the view slides out: for
        // example, dismissAfter 1000 with the clock at 1500. With dismissAfter 2000 and the clock
        // at 1500, the dismiss timer is started instead.
        if (view.dismissAfter <= System.currentTimeMillis()) {
            view.onDismiss()
            view.dialog.removeNotificationWithSlide(view)
        } else {
            view.startDismissTimer()
        }
    }
}

private fun EnableAccountProtectionResultHandler.Companion.detailsAction(): (EnableAccountProtectionEnterPhonePinPageFragment, String) -> Unit {
    return {
        pageFragment: EnableAccountProtectionEnterPhonePinPageFragment, token: String ->
        pageFragment.details = pageFragment.details?.copy(phoneAuthenticationToken = token)
        pageFragment.flowFragment?.moveToNext()
    }
}

/**
 * Dispatches on mode: 0 stores the phone's token, 1 finishes a notification dismiss, and any other
 * value handles a saved nickname. Arguments are cast unchecked, so a mismatched pair throws
 * ClassCastException.
 */
class EnableAccountProtectionResultHandler(val mode: Int): (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> detailsAction()(p1 as EnableAccountProtectionEnterPhonePinPageFragment, p2 as String)
            1 -> dismissAction()(p1 as NotificationView, p2 as Unit)
            else -> nicknameAction()(p1 as OnboardingNicknamePageFragment, p2 as IdSetProfileResponse)
        }
        return Unit
    }

    companion object {
        @JvmField
        val phonePinEntered = EnableAccountProtectionResultHandler(0)

        @JvmField
        val dismissFinished = EnableAccountProtectionResultHandler(1)

        @JvmField
        val nicknameSaved = EnableAccountProtectionResultHandler(2)
    }
}

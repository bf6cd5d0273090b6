/*
 * Final step of enabling account protection, where the user confirms or backs out. The negative
 * button disables both buttons, drops the pending protection change and goes back. The positive
 * button disables both buttons and sends the email, phone and recovery-code tokens from getDetails
 * to the confirm call. That result is reduced to the profile and handled on the UI side, and a
 * failure shows an error popup. The page registers with the main activity as a dialog-dismiss
 * listener while its view exists, and re-enables both buttons whenever a dialog dismissal is
 * reported.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackScreenView
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.then
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * Implementing DialogDismissListener lets the main activity call dialogDismissed on this page once
 * it is registered.
 */
class EnableAccountProtectionConfirmPageFragment : EnableAccountProtectionFlowPageFragment(), DialogDismissListener {
    override val headProgress = 2

    // region Lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_enable_account_protection_confirm_page, container, false)
    }

    override fun onTabSelected() {
        SupercellId.trackScreenView(StringLookup.get(6303))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration happens on every view creation and is undone in onDestroyView. A recreated
        // view therefore registers again after the old one has left the list.
        getMainActivity()?.registerDialogDismissListener(this)

        view.findViewById<TextView>(R.id.subtitleTextView).setTextKeyWithModifiers(
            StringLookup.get(6306),
            ResourcesCompat.getColor(resources, R.color.black, null),
        )

        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            // The pending change is cleared before going back, so leaving by this button never
            // keeps it.
            SupercellId.clearPendingAccountProtectionModification()
            getMainActivity()?.backAction()
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            enableAccountProtectionConfirm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getMainActivity()?.unregisterDialogDismissListener(this)
    }
    // endregion

    private fun enableAccountProtectionConfirm() {
        // getDetails is called once per token. If it returns null, all three tokens are null and
        // the check below fails.
        val byEmailAuthentication =
            getDetails()?.emailAuthenticationToken
        val byPhoneNumberAuthentication =
            getDetails()?.phoneAuthenticationToken
        val byRecoveryCodeAuthentication =
            getDetails()?.recoveryCodesToken

        // All three tokens are required. For example, with email and phone tokens present but no
        // recovery-codes token, an error popup shows and no request is sent. The buttons stay
        // disabled until dialogDismissed re-enables them.
        if (byEmailAuthentication == null ||
            byPhoneNumberAuthentication == null ||
            byRecoveryCodeAuthentication == null
        ) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(6298))
            return
        }

        // Only the profile is passed on from the response. The confirmed handler ignores it, clears
        // the pending modification and moves on to the complete page.
        SupercellId.sharedServices.accountApi.enableAccountProtection.confirm(
            byEmailAuthentication,
            byPhoneNumberAuthentication,
            byRecoveryCodeAuthentication,
        )
            .then { it.profile }
            .subscribeUiWith(this, ConfirmResultHandler.confirmed, ::onFailure)
    }

    // region Callback methods
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        // requireView throws when there is no view. The unregister in onDestroyView takes this
        // page off the listener list once its view is gone.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }
    // endregion

    companion object {
        /** The positive button: confirms the protection, as the page's own listener does. */
        @JvmStatic
        fun onConfirmClick(fragment: EnableAccountProtectionConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            // The call goes through the fragment because enableAccountProtectionConfirm is private
            // to the class.
            fragment.enableAccountProtectionConfirm()
        }

        /** The negative button's tap: both buttons blocked, the pending change dropped, and back. */
        @JvmStatic
        fun onCancelClick(fragment: EnableAccountProtectionConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            SupercellId.clearPendingAccountProtectionModification()
            fragment.getMainActivity()?.backAction()
        }
    }
}

private fun onSuccess(fragment: EnableAccountProtectionConfirmPageFragment, result: Any?) {
    fragment.getMainActivity()?.backAction()
}

/**
 * Passed by reference to subscribeUiWith as the error handler. It shows the exception in a popup,
 * and the buttons disabled by the tap stay off until a dialog dismissal is reported.
 */
private fun onFailure(fragment: EnableAccountProtectionConfirmPageFragment, error: Exception) {
    fragment.getMainActivity()?.showErrorMessagePopup(error)
}

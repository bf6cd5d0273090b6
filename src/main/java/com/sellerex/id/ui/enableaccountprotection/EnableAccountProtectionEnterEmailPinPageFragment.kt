/*
 * Runs the page of the account-protection flow where the user types the PIN sent to their email.
 * The view setup wires both buttons and a PIN change listener, and registers the page with the
 * main activity so that both buttons, disabled on any click, are re-enabled when a dialog is
 * dismissed. Each time the tab is about to show, the subtitle is refreshed, the PIN field is reset
 * and a success handler is attached to a lazily created recovery-codes deferred. On submit, the
 * PIN completion call is combined with that same deferred before the outcome reaches the details
 * and error handlers.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.changeemail.ChangeEmailPinActions
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.both
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.successUiWith
import kotlinx.android.synthetic.main.fragment_enable_account_protection_enter_email_pin_page.*
import kotlinx.coroutines.Deferred

class EnableAccountProtectionEnterEmailPinPageFragment : EnableAccountProtectionFlowPageFragment(), DialogDismissListener {

    /**
     * This page reports a head progress of 0, while the phone PIN page reports 1.
     */
    override val headProgress = 0
    /**
     * The lazy delegate creates the deferred once per fragment instance, on first use by
     * onTabWillBecomeSelected or verifyPin, so both attach to the same result; the cast is
     * unchecked, so a wrong element type would only fail where the pair's parts are read.
     */
    @Suppress("UNCHECKED_CAST")
    private val recoveryCodesPromise: Deferred<Pair<List<String>, String>> by lazy {
        RecoveryCodesSupplier(this, 0)() as Deferred<Pair<List<String>, String>>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_enable_account_protection_enter_email_pin_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Undone in onDestroyView; without this, dialogDismissed would never run and the buttons
        // disabled by a click would stay disabled.
        getMainActivity()?.run { registerDialogDismissListener(this@EnableAccountProtectionEnterEmailPinPageFragment) }

        updateSubtitleTextView()

        positive_button.setOnClickListener { onPositiveButtonClick(this) }

        negative_button.setOnClickListener { onNegativeButtonClick(this) }
        // The submit button starts dimmed unless the field already holds a complete PIN; later
        // changes go to the PinEntryHandler.
        positive_button.setDimmed(!pinEditText.isPinComplete())
        pinEditText.setOnPinChangedListener(PinEntryHandler(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Posting queues the clipboard check on the view, so it runs after onResume has returned
        // rather than during it.
        pinEditText?.let { pinView -> pinView.post { pinView.testClipboardForPin() } }
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        // The field is cleared to a looked-up value every time the tab is about to show, before
        // the recovery-codes handler is attached.
        pinEditText?.setPin(StringLookup.get(5680))
        recoveryCodesPromise.successUiWith(this, EmailPinResultHandler.emailPinResult)
    }

    override fun onTabSelected(){
        SupercellId.trackView(StringLookup.get(5679))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.run { unregisterDialogDismissListener(this@EnableAccountProtectionEnterEmailPinPageFragment) }
    }

    /**
     * The dismissal of any dialog re-enables both buttons, whichever click disabled them.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        positive_button.setEnabled(true)
        negative_button.setEnabled(true)
    }

    private fun updateSubtitleTextView() {
        // With no details or no email, the subtitle is left as it is.
        val email = details?.email ?: return
        subtitleTextView?.let {
            it.setTextKey(
                StringLookup.get(5673),
                StringLookup.get(5674) to SpannableStringBuilder().appendText(
                    EmailUtil.toLineBreakHintsFormattedEmail(email),
                    ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.black, null)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
        }
    }

    /**
     * Both buttons are disabled before verifying, so a second tap cannot send a second request;
     * dialogDismissed turns them back on.
     */
    private fun onPositiveButtonClick(fragment: EnableAccountProtectionEnterEmailPinPageFragment) {
        fragment.positive_button.setEnabled(false)
        fragment.negative_button.setEnabled(false)

        fragment.verifyPin()
    }

    private fun verifyPin() {
        val verificationState = details?.emailState
        val pin = pinEditText.text.toString()
        // Without a verification state, an error popup is shown and no request is made.
        if (verificationState == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(5675))
            return
        }
        if (pinEditText.isPinComplete()) {
            // both joins the PIN completion with the recovery-codes deferred, and subscribeUiWith
            // delivers the joined outcome on the UI side to DetailsUpdater.detailsHandler or
            // ChangeEmailPinActions.pinErrorAction.
            SupercellId.sharedServices.accountApi.enableAccountProtection.completePinAuthenticationForEmail(
                verificationState,
                pin
            ).both(recoveryCodesPromise).subscribeUiWith(
                this,
                DetailsUpdater.detailsHandler,
                ChangeEmailPinActions.pinErrorAction
            )
        } else {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(5676))
        }
    }

    companion object {
        /** The negative button's click, in the static form the click listeners call. */
        @JvmStatic
        fun onNegativeButtonClick(fragment: EnableAccountProtectionEnterEmailPinPageFragment, view: View) =
            com.sellerex.id.ui.enableaccountprotection.onNegativeButtonClick(fragment)
    }
}

/**
 * Disables both buttons, clears the pending account-protection modification held by SupercellId,
 * then runs the main activity's back action if an activity is available.
 */
private fun onNegativeButtonClick(fragment: EnableAccountProtectionEnterEmailPinPageFragment) {
    fragment.positive_button.setEnabled(false)
    fragment.negative_button.setEnabled(false)
    SupercellId.clearPendingAccountProtectionModification()
    fragment.getMainActivity()?.backAction()
}

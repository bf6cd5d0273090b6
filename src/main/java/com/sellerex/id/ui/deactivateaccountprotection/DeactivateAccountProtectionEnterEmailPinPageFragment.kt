/*
 * The headProgress 0 page of the same flow, which shows the user's email in the subtitle and
 * submits the entered PIN. The positive button starts dimmed unless the PIN is already complete,
 * and PinEntryAction(this, 0) listens for PIN changes. Submitting disables both buttons and calls
 * completePinAuthenticationForEmail with the stored emailState, with success going to
 * DeactivateFlowAction and errors to PinPageErrorHandler.pinPageInstance. As on the confirm page,
 * any dialog dismissal while the view exists re-enables both buttons. onResume checks the
 * clipboard for a PIN after layout, and onTabWillBecomeSelected refreshes the subtitle and resets
 * the field.
 */
package com.sellerex.id.ui.deactivateaccountprotection

import app.nativebridge.StringLookup
import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.DeactivateFlowAction
import app.callbacks.PinEntryAction
import app.callbacks.PinPageErrorHandler
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView2
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class DeactivateAccountProtectionEnterEmailPinPageFragment : DeactivateAccountProtectionFlowPageFragment(),
    DialogDismissListener {

    /**
     * This page comes first in the flow header; the confirm page uses 1.
     */
    override val headProgress: Int = 0

    private fun updateSubtitleTextView() {
        val email = this.details?.email
        // With no email, the subtitle keeps whatever text it already has.
        if (email == null) {
            return
        }
        val subtitleTextView = requireView().findViewById<TextView>(R.id.subtitleTextView)
        if (subtitleTextView != null) {
            // The Pair joins a looked-up name with the email, which is formatted with line-break
            // hints and coloured black.
            subtitleTextView.setTextKey(
                StringLookup.get(7665),
                Pair<String, SpannableStringBuilder>(
                    StringLookup.get(7666),
                    SpannableStringBuilder().appendText(
                        EmailUtil.toLineBreakHintsFormattedEmail(email),
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.black, null)),
                        33
                    )
                )
            )
        }
    }

    private fun verifyPin() {
        val emailState = this.details?.emailState
        // The PIN text is read before either check, but it is only used once both checks pass.
        val pin: String = requireView().findViewById<PinEntryView>(R.id.pinEditText).text.toString()
        // A missing emailState is reported before an incomplete PIN. In both cases the buttons
        // stay disabled until a dialog dismissal.
        if (emailState == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(7667))
            return
        }
        if (!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(7668))
            return
        }
        // The request uses both the emailState from the flow details and the typed PIN.
        SupercellId.sharedServices.accountApi.deactivateAccountProtection
            .completePinAuthenticationForEmail(emailState, pin)
            .subscribeUiWith(
                this,
                DeactivateFlowAction,
                PinPageErrorHandler.pinPageInstance
            )
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_deactivate_account_protection_enter_email_pin_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onResume() {
        super.onResume()
        val pinEditText = requireView().findViewById<PinEntryView>(R.id.pinEditText)
        // post defers the clipboard check until the view's message queue runs, which is after this
        // resume pass.
        pinEditText?.post {
            pinEditText.testClipboardForPin()
        }
    }

    override fun onTabSelected() {
        trackView2(
            SupercellId,
            StringLookup.get(7671)
        )
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        // Each time the tab is about to show, the subtitle is rebuilt from the current details and
        // the PIN field is set from a looked-up string.
        requireView().findViewById<PinEntryView>(R.id.pinEditText)?.setPin(StringLookup.get(7672))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.registerDialogDismissListener(this)
        updateSubtitleTextView()
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener {
            abortDeactivationClicked(this, it)
        }
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener {
            submitPinClicked(this, it)
        }
        // The positive button's initial dimmed state follows isPinComplete, so a blank PIN starts
        // dimmed.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
            .setDimmed(!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete())
        // The listener is given this page and kind 0.
        requireView().findViewById<PinEntryView>(R.id.pinEditText).setOnPinChangedListener(PinEntryAction(this, 0))
    }

    companion object {
        /** The negative button's tap, for listeners that hold the page. */
        @JvmStatic
        fun abortDeactivation(fragment: DeactivateAccountProtectionEnterEmailPinPageFragment, view: View) =
            abortDeactivationClicked(fragment, view)
        /**
         * The abort disables both buttons and clears the pending deactivation before backAction,
         * matching the confirm page's abort.
         */
        private fun abortDeactivationClicked(
            fragment: DeactivateAccountProtectionEnterEmailPinPageFragment,
            view: View
        ) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            SupercellId.clearPendingAccountProtectionDeactivate()
            fragment.getMainActivity()?.backAction()
        }

        /**
         * Disabling both buttons blocks a repeated submit, and verifyPin may return early without
         * re-enabling them.
         */
        private fun submitPinClicked(
            fragment: DeactivateAccountProtectionEnterEmailPinPageFragment,
            view: View
        ) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            fragment.verifyPin()
        }
    }
}

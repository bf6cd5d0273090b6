/*
 * Asks for the PIN for the current email address as the first step of the email change flow, with
 * head progress 0. The subtitle shows the current address, and the confirm button starts dimmed
 * unless the PIN is already complete. The PIN field reports changes to a
 * CurrentEmailPinChangedListener. On confirm, both buttons are disabled and verifyPin sends
 * changeEmailDetails.currentEmailState with the typed PIN to
 * completePinAuthenticationForCurrentEmail. Success is routed to
 * ChangeEmailPinActions.setNewEmailAction and failure to ChangeEmailErrorActions.errorAction. A
 * dismissed dialog enables the buttons again, and cancel clears the pending change before
 * navigating back.
 */
package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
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

internal class ChangeEmailCurrentEmailEnterPinPageFragment : ChangeEmailFlowPageFragment(), DialogDismissListener {
    override val headProgress: Int?
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email_enter_pin_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistered in onDestroyView, so dialogDismissed only runs while requireView can return
        // a view.
        getMainActivity()?.registerDialogDismissListener(this)
        updateSubtitleTextView()
        val negativeButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button)
        // The button labels are set through setTextKey from looked-up strings, not from the
        // layout.
        negativeButton.setTextKey(StringLookup.get(818))
        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener { onCancelButtonClick(this, it) }
        val positiveButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
        positiveButton.setTextKey(StringLookup.get(820))
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener { onConfirmButtonClick(this, it) }
        // The dimmed state is computed once here from the PIN field's isPinComplete at view
        // creation.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setDimmed(!view.findViewById<PinEntryView>(R.id.pinEditText).isPinComplete)
        view.findViewById<PinEntryView>(R.id.pinEditText).setOnPinChangedListener(CurrentEmailPinChangedListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onResume() {
        super.onResume()
        val pinEditText: PinEntryView? = requireView().findViewById(R.id.pinEditText)
        // Posted to the PIN field, so the keyboard request runs in a later message on the UI
        // thread, not inside onResume itself.
        pinEditText?.post { pinEditText.showKeyboard() }
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        val pinEditText: PinEntryView? = requireView().findViewById(R.id.pinEditText)
        // Each time the page is about to show, the field's PIN is overwritten with this looked-up
        // value.
        pinEditText?.setPin(StringLookup.get(815))
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(814))
    }

    override fun dialogDismissed(dialog: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }

    private fun updateSubtitleTextView() {
        // Does nothing if there is no current email or no subtitle view.
        changeEmailDetails?.currentEmail?.let { currentEmail ->
            val textView: TextView? = requireView().findViewById(R.id.subtitleTextView)
            textView?.let {
                val str = StringLookup.get(809)
                val boldStyle = ForegroundColorSpan(resources.getColor(R.color.black, null))
                it.setTextKey(StringLookup.get(808), Pair(
                    str,
                    SpannableStringBuilder().appendText(EmailUtil.toLineBreakHintsFormattedEmail(currentEmail), boldStyle, 33)))
            }
        }
    }

    /**
     * When either check fails, the method returns early and both buttons stay disabled, because
     * onConfirmButtonClick disabled them and only dialogDismissed enables them again.
     */
    private fun verifyPin() {
        val currentEmailState = changeEmailDetails?.currentEmailState
        val textEdit = requireView().findViewById<PinEntryView>(R.id.pinEditText)
        val pinString = textEdit.text.toString()
        // A missing currentEmailState is checked before PIN completeness, so when both conditions
        // fail, only the popup for the missing state is shown.
        if (currentEmailState == null) {
            getMainActivity()?.showErrorMessagePopup(
                StringLookup.get(810)
            )
            return
        }
        if (!textEdit.isPinComplete) {
            getMainActivity()?.showErrorMessagePopup(
                StringLookup.get(811)
            )
            return
        }
        // The PIN is sent as the field's text, read above before the checks.
        SupercellId.sharedServices.accountApi.emailChange.completePinAuthenticationForCurrentEmail(
            currentEmailState,
            pinString
        ).subscribeUiWith(
            this,
            ChangeEmailPinActions.setNewEmailAction,
            ChangeEmailErrorActions.errorAction
        )
    }

    companion object {
        @JvmStatic
        fun onCancelButtonClick(fragment: ChangeEmailCurrentEmailEnterPinPageFragment, view: View) {
            // Both buttons are disabled first, so no further tap reaches either handler while the
            // pending change is cleared and the back action runs.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            SupercellId.clearPendingEmailChange()
            fragment.getMainActivity()?.backAction()
        }

        @JvmStatic
        fun onConfirmButtonClick(fragment: ChangeEmailCurrentEmailEnterPinPageFragment, view: View) {
            // The buttons are disabled before verification, so one tap sends at most one request.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            fragment.verifyPin()
        }
    }
}

/*
 * Runs the page where the user enters the PIN sent to their phone, with the same button,
 * dialog-dismiss and clipboard handling as the email PIN page. Its click handlers and PIN check
 * are private top-level functions in this file, reached both from the view listeners and from the
 * static companion forms. Each time the tab is about to show, the field is prefilled with a code
 * received by the enclosing flow fragment, if it has one. A complete PIN is sent for phone
 * authentication, and the outcome goes to a result handler or an error handler.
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
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.PhoneNumberUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_enable_account_protection_enter_phone_pin_page.*

class EnableAccountProtectionEnterPhonePinPageFragment : EnableAccountProtectionFlowPageFragment(), DialogDismissListener {

    override val headProgress = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_enable_account_protection_enter_phone_pin_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Undone in onDestroyView; this registration is what lets dialogDismissed re-enable the
        // buttons after a click has disabled them.
        getMainActivity()?.run { registerDialogDismissListener(this@EnableAccountProtectionEnterPhonePinPageFragment) }

        updateSubtitleTextView()

        negative_button.setOnClickListener { onNegativeButtonClick(this) }
        positive_button.setOnClickListener { onPositiveButtonClick(this) }
        // The submit button starts dimmed unless the PIN is already complete; later edits go to
        // the PinEntryListener.
        positive_button.setDimmed(!pinEditText.isPinComplete())
        pinEditText.setOnPinChangedListener(PinEntryListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        pinEditText?.let { pinView -> pinView.post { pinView.testClipboardForPin() } }
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        // Uses receivedPhonePinCode from the flow fragment; if the flow fragment or that code is
        // null, the field falls back to a looked-up string.
        setPin(flowFragment?.receivedPhonePinCode ?: StringLookup.get(260))
    }

    override fun onTabSelected(){
        SupercellId.trackView(StringLookup.get(259))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.run { unregisterDialogDismissListener(this@EnableAccountProtectionEnterPhonePinPageFragment) }
    }

    // The dismissal of any dialog re-enables both buttons, undoing the disabling done in either
    // click handler.
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        positive_button.setEnabled(true)
        negative_button.setEnabled(true)
    }

    private fun updateSubtitleTextView() {
        // With no details or no phone, the subtitle is left unchanged.
        val phone = details?.phone ?: return
        subtitleTextView?.let {
            it.setTextKey(
                StringLookup.get(253),
                StringLookup.get(254) to SpannableStringBuilder().appendText(
                    PhoneNumberUtil.formatPhoneNumber(phone),
                    ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.black, null)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
        }
    }

    // Because pinEditText is accessed null-safely, a call made after the view is gone does
    // nothing.
    fun setPin(text: String) {
        pinEditText?.setPin(text)
    }

    companion object {
        // The buttons' clicks in the static forms the click listeners call.

        @JvmStatic
        fun onNegativeButtonClick(fragment: EnableAccountProtectionEnterPhonePinPageFragment, view: View) =
            com.sellerex.id.ui.enableaccountprotection.onNegativeButtonClick(fragment)

        @JvmStatic
        fun onPositiveButtonClick(fragment: EnableAccountProtectionEnterPhonePinPageFragment, view: View) =
            com.sellerex.id.ui.enableaccountprotection.onPositiveButtonClick(fragment)
    }
}

/**
 * Disables both buttons, clears the pending account-protection modification, then goes back
 * through the main activity if one is available.
 */
private fun onNegativeButtonClick(fragment: EnableAccountProtectionEnterPhonePinPageFragment) {
    fragment.positive_button.setEnabled(false)
    fragment.negative_button.setEnabled(false)
    SupercellId.clearPendingAccountProtectionModification()
    fragment.getMainActivity()?.backAction()
}

/**
 * Disabling both buttons first stops repeated taps from sending more requests while one is
 * pending.
 */
private fun onPositiveButtonClick(fragment: EnableAccountProtectionEnterPhonePinPageFragment) {
    fragment.positive_button.setEnabled(false)
    fragment.negative_button.setEnabled(false)

    fragment.verifyPin()
}

/**
 * As a top-level extension, this function reaches the fragment only through members visible
 * outside the class, such as details and pinEditText.
 */
private fun EnableAccountProtectionEnterPhonePinPageFragment.verifyPin() {
    val verificationData = details?.phoneState
    val pin = pinEditText.text.toString()
    // Without phone verification data, an error popup is shown and no request is made.
    if (verificationData == null) {
        getMainActivity()?.showErrorMessagePopup(StringLookup.get(255))
        return
    }
    if (pinEditText.isPinComplete()) {
        // Unlike the email page, no recovery-codes deferred is joined in: the phone result alone
        // goes to EnableAccountProtectionResultHandler.phonePinEntered, and failures go to
        // AccountProtectionErrorHandler.phonePinError.
        SupercellId.sharedServices.accountApi.enableAccountProtection.completePinAuthenticationForPhone(
            verificationData, pin
        ).subscribeUiWith(
            this,
            EnableAccountProtectionResultHandler.phonePinEntered,
            AccountProtectionErrorHandler.phonePinError
        )
    } else {
        // An incomplete PIN only shows a popup, and the buttons disabled by the click stay
        // disabled until dialogDismissed runs.
        getMainActivity()?.showErrorMessagePopup(StringLookup.get(256))
    }
}

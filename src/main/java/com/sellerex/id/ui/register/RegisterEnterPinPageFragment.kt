/*
 * Registration page where the user enters a PIN. OK and Cancel both disable the two buttons first.
 * OK then checks the PIN and calls createConfirm, while Cancel clears the pending registration and
 * goes back. The buttons are re-enabled only in dialogDismissed, which reaches this fragment
 * because it registers with the main activity in onViewCreated and unregisters in onDestroyView.
 * Subscribers bound through subscribeUiWith handle the results of createConfirm and bindAccount.
 * The subtitle shows the email in green and is refreshed on view creation and just before the tab
 * is shown.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView2
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.notification.IconOrBindAccountAction
import com.sellerex.id.ui.ingame.notification.IconOrErrorPopupAction
import com.sellerex.id.ui.ingame.notification.PinPageBackgroundOrErrorAction
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import com.sellerex.id.view.pin

class RegisterEnterPinPageFragment : RegisterFlowPageFragment(), DialogDismissListener {


    /**
     * This is the only place here that re-enables the buttons disabled by the OK and Cancel
     * handlers, so a retry is possible once a dialog closes.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    /**
     * Binds the account with the registration email
     */
    fun bindAccount(accountId: String, code: String) {
        // The result goes to PinEnteredLambda and errors go to
        // PinPageBackgroundOrErrorAction.errorInstance, both tied to this fragment by subscribeUiWith.
        SupercellId.bindAccount(accountId, code, email, true)
                .subscribeUiWith(this, PinEnteredLambda, PinPageBackgroundOrErrorAction.errorInstance)
    }

    /**
     * Confirms account creation with the entered pin
     */
    private fun createConfirm() {
        val email = this.email
        val pin = requireView().findViewById<PinEntryView>(R.id.pinEditText).text.toString()

        // An incomplete PIN shows an error popup and returns early; the buttons disabled by the OK
        // handler stay disabled until dialogDismissed runs.
        if (!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(7299))
            return
        }

        // IconOrBindAccountAction.bindInstance handles success and
        // IconOrErrorPopupAction.registerErrorInstance handles failure; both buttons stay disabled
        // while the request runs.
        SupercellId.sharedServices.ingameAccountApi.createConfirm(email, pin)
                .subscribeUiWith(this, IconOrBindAccountAction.bindInstance, IconOrErrorPopupAction.registerErrorInstance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_enter_pin_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering stops dialogDismissed from arriving once the view is gone, where its
        // requireView calls would throw IllegalStateException.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onResume() {
        super.onResume()
        // If pinEditText is absent, the clipboard check is skipped.
        val pinEntry = requireView().findViewById<PinEntryView>(R.id.pinEditText) ?: return

        // check clipboard after view is rendered
        pinEntry.post {
            pinEntry.testClipboardForPin()
        }
    }

    override fun onTabSelected() {
        SupercellId.trackView2(StringLookup.get(7306))
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        requireView().findViewById<PinEntryView>(R.id.pinEditText)?.apply {
            // The field is set to a fixed string each time the tab is about to be shown, so digits
            // from an earlier visit are replaced.
            pin = StringLookup.get(7307)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity()?.registerDialogDismissListener(this)

        updateSubtitleTextView()

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            // Clears the pending registration, then leaves through the activity's back action;
            // without a main activity both buttons stay disabled.
            SupercellId.clearPendingRegistration()

            getMainActivity()?.backAction()
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            this.createConfirm()
        }

        // The dimmed state follows isPinComplete: it is set once here and again on every PIN
        // change by the listener, and createConfirm still checks completeness before sending.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete())
        requireView().findViewById<PinEntryView>(R.id.pinEditText).setOnPinChangedListener { _, _ ->
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete())
        }
    }

    private fun updateSubtitleTextView() {
        // Without an email the subtitle is left as it is. Otherwise the email, formatted with
        // line-break hints, is wrapped in a green span and passed to setTextKey as the value for
        // one placeholder of the localized text.
        val email = email ?: return
        requireView().findViewById<TextView>(R.id.subtitleTextView)?.setTextKey(
                key = StringLookup.get(7302),
                keyValues = arrayOf(StringLookup.get(7303) to appendText(
                        SpannableStringBuilder(),
                        EmailUtil.toLineBreakHintsFormattedEmail(email),
                        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.text_green, null)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)))
    }

    companion object {
        /** A page button's tap, told apart by the tapped view's id as onViewCreated sets them. */
        @JvmStatic
        fun onPinPageButtonClick(fragment: RegisterEnterPinPageFragment, view: View) = onButtonClicked(fragment, view)

        /**
         * Both buttons are blocked first; cancel clears the pending registration and goes back,
         * ok sends the pin.
         */
        @JvmStatic
        fun onButtonClicked(fragment: RegisterEnterPinPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            if (view.id == R.id.cancelButton) {
                SupercellId.clearPendingRegistration()
                fragment.getMainActivity()?.backAction()
            } else {
                fragment.createConfirm()
            }
        }
    }

}

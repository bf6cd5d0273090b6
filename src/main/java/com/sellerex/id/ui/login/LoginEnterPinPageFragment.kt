/*
 * Collects the PIN for the login flow and validates it. The subtitle shows the flow's email in
 * green, using EmailUtil's line-break hints. It is set when the view is created and again before
 * each selection of the tab, which also resets the PIN field. The OK button looks dimmed until the
 * PIN is complete. OK checks that the PIN is complete, validates it with the email and forcedLogin
 * flag, and passes a valid result to LoginStepHandler together with the PIN. As on the confirm
 * page, each tap disables both buttons until a dialog is dismissed.
 */
package com.sellerex.id.ui.login

import app.nativebridge.StringLookup
import a0.ColorResources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.appendText
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import com.sellerex.id.model.IdLoginValidateResponse
import com.sellerex.id.ui.changeemail.ChangeEmailPinRunnable
import com.sellerex.id.view.pin

internal class LoginEnterPinPageFragment : LoginFlowPageFragment(), DialogDismissListener {

    /**
     * This handler ignores which dialog closed and re-enables both buttons that the taps disabled.
     */
    override fun dialogDismissed(dialog: BaseDialogFragment) {
        requireView().findViewById<View>(R.id.okButton).isEnabled = true
        requireView().findViewById<View>(R.id.cancelButton).isEnabled = true
    }

    private fun loginValidate() {
        val _email = email
        // The PIN text is read once and captured by the success callback, so onPinValidated gets
        // the exact value that was sent even if the field changes during the request.
        val pin = requireView().findViewById<PinEntryView>(R.id.pinEditText).text.toString()

        // An incomplete PIN never reaches the API and shows an error popup instead.
        if(requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete) {

            SupercellId
                .sharedServices
                .ingameAccountApi
                .loginValidate(_email, pin, forcedLogin)
                .subscribeUiWith(this, { fragment, result ->
                    fragment.onPinValidated(pin, result)
                }, { fragment, error ->
                    fragment.getMainActivity()?.showErrorMessagePopup(error)
                })
        } else {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(5989))
        }
    }

    private fun updateSubtitleTextView() {
        email?.let {
            // Does nothing when there is no email, so the subtitle keeps whatever it last showed.
            requireView().findViewById<TextView?>(R.id.subtitleTextView)?.setTextKey(StringLookup.get(5992),
                    StringLookup.get(5993) to SpannableStringBuilder().appendText(EmailUtil.toLineBreakHintsFormattedEmail(it),
                            ForegroundColorSpan(ColorResources.getColor(resources, R.color.text_green, null)), 33))
        }
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()
        // Resets the PIN field to a looked-up value each time the tab is about to be shown, so a
        // PIN from an earlier visit is not kept.
        requireView().findViewById<PinEntryView>(R.id.pinEditText)?.pin = StringLookup.get(5997)
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(5996))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity()?.registerDialogDismissListener(this)

        updateSubtitleTextView()

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            SupercellId.clearPendingLogin()

            getMainActivity()?.backAction()
        }
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            loginValidate()
        }
        // Sets the starting look from the current PIN, and the listener updates it on every
        // change. Dimming is separate from isEnabled, so the button can still be tapped and
        // loginValidate handles an incomplete PIN.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!requireView().findViewById<PinEntryView>(R.id.pinEditText).isPinComplete)
        requireView().findViewById<PinEntryView>(R.id.pinEditText).setOnPinChangedListener { pinEntryView, _ ->
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!pinEntryView.isPinComplete())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_enter_pin_page, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Posted to the view's queue rather than run at once, so it runs on a later pass of the UI
        // thread after onResume returns.
        requireView().findViewById<PinEntryView>(R.id.pinEditText)?.let { it.post(ChangeEmailPinRunnable(it, 0)) }
    }

    /**
     * Keeps the validated pin and the response's account state, then moves on (LoginStepHandler).
     */
    private fun onPinValidated(pin: String, response: IdLoginValidateResponse) {
        // Builds a LoginStepHandler from the PIN and 0 and calls it at once with this page and the
        // response.
        LoginStepHandler(pin, 0)(this, response)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onViewCreated, so no dismiss callback reaches this page
        // after its view is gone.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }



    /**
     * These are static entry points that take the fragment as an argument and repeat the listeners
     * set in onViewCreated.
     */
    companion object {
        /** The cancel button's tap: both buttons are blocked, the pending login cleared, and back. */
        @JvmStatic
        fun onCancelClick(fragment: LoginEnterPinPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingLogin()
            fragment.getMainActivity()?.backAction()
        }

        /** The OK button's tap: both buttons are blocked, then the pin is validated. */
        @JvmStatic
        fun onOkClick(fragment: LoginEnterPinPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.loginValidate()
        }
    }
}

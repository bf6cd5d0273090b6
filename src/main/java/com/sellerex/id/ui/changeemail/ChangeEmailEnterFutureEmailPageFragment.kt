/*
 * Runs the change-email page where the user types the new address. Each edit trims the text,
 * checks it with EmailUtil, pops in a checkmark and dims the proceed button. Proceeding shows an
 * error popup for an empty or invalid address, and otherwise starts PIN authentication for that
 * address. The result goes to ChangeEmailFutureEmailSetter on the UI, and errors go to
 * ErrorPopupHandler.showEmailError. Both buttons are disabled on click and re-enabled through
 * dialogDismissed. That needs the activity registration made in onViewCreated and dropped in
 * onDestroyView.
 */
package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.EditTextPredicate
import com.sellerex.id.constants.bezierOvershootCheckmark
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.ErrorPopupHandler
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_change_email_enter_future_email_page.*

internal class ChangeEmailEnterFutureEmailPageFragment : ChangeEmailFlowPageFragment(), DialogDismissListener {

    private var localEmail = ""
    // Result of checking localEmail. proceed uses it to choose between the invalid-address popup
    // and the request.
    private var emailIsValid = false

    override val headProgress: Int = 1

    internal fun validateEmail() {
        if (emailEditText == null) {
            return
        }
        localEmail = emailEditText.text.toString().trim()
        emailIsValid = EmailUtil.isValidEmailAddress(localEmail)

        if (validImageView.visibility == View.GONE && emailIsValid) {
            validImageView.scaleX = 0f
            validImageView.scaleY = 0f
            validImageView.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(bezierOvershootCheckmark).start()
        }
        validImageView.visibility = if (emailIsValid) View.VISIBLE else View.GONE
        // Only the look changes here. proceed still checks emptiness and validity itself.
        positive_button.setDimmed(!emailIsValid)
    }

    // The fragment argument is ignored, so the close of any dialog re-enables both buttons. This
    // includes an error popup raised by proceed, which lets the user try again.
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        positive_button.isEnabled = true
        negative_button.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_email_enter_future_email_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onViewCreated, so dismissals after this point no longer
        // reach this fragment's views.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    public override fun onTabSelected() {
        MiscUtils.trackView2(SupercellId, StringLookup.get(2871))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity()?.registerDialogDismissListener(this)

        // Setting null on a TextView gives empty text. The explicit validateEmail call sets the
        // checkmark and button state, because the watcher is attached only afterwards.
        emailEditText.setText(changeEmailDetails?.futureEmail)
        validateEmail()

        // re-validate the address on every edit
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Gaining focus scrolls the field into view. Losing focus posts the keyboard check, so it
        // runs after the focus change has finished.
        emailEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scroll_view.smoothScrollTo(v)
            } else {
                v.post {
                    changeEmailFlowFragment?.hideKeyboardUnless(EditTextPredicate.EDIT_TEXT_VIEW)
                }
            }
        }

        negative_button.setOnClickListener {
            // block more clicks while going back
            positive_button.isEnabled = false
            negative_button.isEnabled = false
            // The pending change is cleared before leaving, so going back abandons the flow.
            SupercellId.clearPendingEmailChange()
            getMainActivity()?.backAction()
        }

        positive_button.setOnClickListener {
            // block more click while we are proceeding to next page
            positive_button.isEnabled = false
            negative_button.isEnabled = false
            proceed()
        }
    }

    // Emptiness is checked first, so "" gets its own message instead of the invalid-address one.
    // On these early returns the buttons stay disabled until dialogDismissed re-enables them.
    private fun proceed() {
        if (localEmail.isEmpty()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2866))
            return
        } else if (!emailIsValid) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2867))
            return
        }
        // Captures the address sent, so the setter receives that exact value even if the field
        // changes before the response.
        val emailUsed = localEmail
        SupercellId.sharedServices.accountApi.emailChange.startPinAuthenticationForFutureEmail(emailUsed)
                .subscribeUiWith(this, ChangeEmailFutureEmailSetter(emailUsed), ErrorPopupHandler.showEmailError)
    }

    companion object {
        /** The negative button: goes back and abandons the pending change, as the page's own listener does. */
        @JvmStatic
        fun onCancelClick(fragment: ChangeEmailEnterFutureEmailPageFragment, view: View) {
            fragment.positive_button.isEnabled = false
            fragment.negative_button.isEnabled = false
            SupercellId.clearPendingEmailChange()
            fragment.getMainActivity()?.backAction()
        }

        /** The positive button: proceeds with the entered address, as the page's own listener does. */
        @JvmStatic
        fun onProceedClick(fragment: ChangeEmailEnterFutureEmailPageFragment, view: View) {
            fragment.positive_button.isEnabled = false
            fragment.negative_button.isEnabled = false
            fragment.proceed()
        }

        /** Posted when the email field loses focus: hides the keyboard unless an edit text took focus. */
        @JvmStatic
        fun runHideKeyboard(fragment: ChangeEmailEnterFutureEmailPageFragment) {
            fragment.changeEmailFlowFragment?.hideKeyboardUnless(EditTextPredicate.EDIT_TEXT_VIEW)
        }
    }
}

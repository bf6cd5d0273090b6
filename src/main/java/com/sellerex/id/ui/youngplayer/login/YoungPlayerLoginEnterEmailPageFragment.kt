/*
 * A page in the young-player login flow where the user enters an email address and signs in. Each
 * text change runs validateEmail, which stores the trimmed text and its validity, shows or hides a
 * checkmark and dims or undims the OK button. Tapping OK disables both buttons and calls login;
 * login either shows an error popup or starts loginYoungPlayer with the remember choice and
 * forcedLogin. The buttons come back only in dialogDismissed, so the page registers itself as a
 * dismiss listener in onViewCreated and unregisters in onDestroyView.
 */
package com.sellerex.id.ui.youngplayer.login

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
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.game.donate.FlowEventHandler
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.login.showRememberMeInfoDialogPopup
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_young_player_login_enter_email_page.*
import app.nativebridge.StringLookup

internal class YoungPlayerLoginEnterEmailPageFragment : YoungPlayerLoginFlowPageFragment(), DialogDismissListener {

    /**
     * Both fields are written only by validateEmail, and login reads them rather than the edit
     * text, so they hold the trimmed text as of the last validation.
     */
    private var emailIsValid = false
    private var localEmail = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_young_player_login_enter_email_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.registerDialogDismissListener(this)

        // The prefill happens before the watcher is attached, so it does not trigger validation;
        // the explicit validateEmail call that follows syncs the state and checkmark with it.
        emailEditText.setText(email)

        validateEmail()

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        emailEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                loginEnterEmailScrollView.smoothScrollTo(v)
            } else {
                // Posting delays the keyboard check until the current focus change has finished.
                v.post {
                    loginFlowFragment?.hideKeyboardUnless(EditTextPredicate.EDIT_TEXT_FALLBACK)
                }
            }
        }

        rememberCheckBoxRow.setOnClickListener {
            rememberCheckBox.toggle()
        }

        rememberInfoButton.setOnClickListener { v ->
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(1105),
                StringLookup.get(1106),
                StringLookup.get(1107)
            )
            getMainActivity()?.let {
                showRememberMeInfoDialogPopup(it, v)
            }
        }

        cancelButton.setOnClickListener {
            // Disabling both buttons first keeps a second tap from clearing the pending login
            // twice or mixing cancel with OK.
            okButton.isEnabled = false
            cancelButton.isEnabled = false

            SupercellId.clearPendingLogin()
            getMainActivity()?.backAction()
        }

        okButton.setOnClickListener {
            // These stay disabled until dialogDismissed runs.
            okButton.isEnabled = false
            cancelButton.isEnabled = false

            login()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    private fun login() {
        // Emptiness is checked before validity so blank input gets its own message; for example, "
        // " trims to "" and lands here.
        if (localEmail.isEmpty()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(1096))
            return
        }

        if (!emailIsValid) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(1097))
            return
        }

        val remember = rememberCheckBox.isChecked

        SupercellId.sharedServices.ingameAccountApi
            .loginYoungPlayer(localEmail, remember, forcedLogin)
            .subscribeUiWith(this, EmailLoginCompleteHandler(localEmail, remember), FlowEventHandler.emailInstance)
    }

    override fun onTabSelected() {
        SupercellId.sharedServices.analytics.trackView(StringLookup.get(1114))

        // The box is only ever checked here, never cleared, so a box the user already checked is
        // left alone.
        if (remember && !rememberCheckBox.isChecked) {
            rememberCheckBox.postDelayed({
                // The safe call covers the view no longer being there when the 500 ms delay ends.
                rememberCheckBox?.setChecked(true, true, false)
            }, 500)
        }
    }

    fun validateEmail() {
        localEmail = emailEditText.text.toString().trim()
        emailIsValid = EmailUtil.isValidEmailAddress(localEmail)

        // The pop-in runs only when the checkmark goes from hidden to valid, scaling from 0 to 1
        // over 300 ms; further valid keystrokes just keep it visible.
        if (validImageView.visibility == View.GONE && emailIsValid) {
            validImageView.apply {
                scaleX = 0f
                scaleY = 0f
                animate().scaleX(1f).scaleY(1f).apply {
                    duration = 300
                    interpolator = bezierOvershootCheckmark
                }.start()
            }
        }
        validImageView.visibility = if (emailIsValid) View.VISIBLE else View.GONE

        // login still checks emptiness and validity itself, whatever the dim state.
        okButton.setDimmed(!emailIsValid)
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        // Every dismissed dialog re-enables both buttons, including the error popups login shows
        // on empty or invalid input.
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    companion object {
        /** A tap on the remember row toggles its checkbox, as the page's own listener does. */
        @JvmStatic
        fun onRememberRowClicked(fragment: YoungPlayerLoginEnterEmailPageFragment, view: View) {
            fragment.rememberCheckBox.toggle()
        }

        /** Run 500 ms after the tab shows when remember was asked for: checks the box, animated. */
        @JvmStatic
        fun checkRememberBox(fragment: YoungPlayerLoginEnterEmailPageFragment) {
            fragment.rememberCheckBox?.setChecked(true, true, false)
        }

        /** The OK button's tap: both buttons stay blocked until a dialog is dismissed, then login. */
        @JvmStatic
        fun onLoginButtonClicked(fragment: YoungPlayerLoginEnterEmailPageFragment, view: View) {
            fragment.okButton.isEnabled = false
            fragment.cancelButton.isEnabled = false
            fragment.login()
        }
    }

}

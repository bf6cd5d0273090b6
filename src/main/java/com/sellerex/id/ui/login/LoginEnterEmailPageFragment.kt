/*
 * Runs the login page where the user enters an email and a remember-me choice. Field validation
 * works like the change-email page: trim, check with EmailUtil, animate a checkmark, dim okButton.
 * login sends the address, the checkbox state and forcedLogin to ingameAccountApi.login, with
 * results going to EmailLoginHandler and errors to ErrorPopupHandler. When the tab is selected and
 * `remember` is set, the checkbox is ticked after a short delay. The top-level functions open the
 * remember-me info popup anchored at a view's on-screen frame.
 */
package com.sellerex.id.ui.login

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierOvershootCheckmark
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_login_enter_email_page.*
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.getFrameOnScreen

internal class LoginEnterEmailPageFragment : LoginFlowPageFragment(), DialogDismissListener {

    /**
     * Trimmed field text from the last validateEmail call. login sends this, not the raw field.
     */
    private var localEmail = ""
    private var emailIsValid = false

    /**
     * Re-enables the buttons that the click handlers disabled, whichever dialog closed.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_enter_email_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        SupercellId.sharedServices.analytics.trackView(StringLookup.get(2034))
        // The box is ticked only if `remember` is set and it is still unchecked, 500 ms later. The
        // safe call covers the view being destroyed before the delay ends, when the synthetic
        // lookup gives null.
        if (remember && !rememberCheckBox.isChecked) {
            rememberCheckBox.postDelayed({
                rememberCheckBox?.setChecked(true, true, false)
            }, 500)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity()?.registerDialogDismissListener(this)

        // Pre-fills from the flow's email and validates once, because the watcher below is
        // attached only afterwards.
        emailEditText.setText(email)
        validateEmail()

        // re-validate the address on every edit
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
                // Posted so the keyboard check runs after focus has moved on.
                v.post {
                    loginFlowFragment?.hideKeyboardUnless(LoginViewFilter.editTextFilter)
                }
            }
        }

        // The whole row acts as the checkbox's tap target.
        rememberCheckBoxRow.setOnClickListener {
            rememberCheckBox.toggle()
        }

        rememberInfoButton.setOnClickListener { v ->
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2025), StringLookup.get(2026), StringLookup.get(2027))
            // The popup is anchored at the tapped info button. Nothing opens when there is no
            // MainActivity.
            getMainActivity()?.let { showRememberMeInfoDialogPopup(it, v) }
        }

        cancelButton.setOnClickListener {
            // block more clicks while going back
            okButton.isEnabled = false
            cancelButton.isEnabled = false
            // The pending login is cleared before going back, so cancelling abandons it.
            SupercellId.clearPendingLogin()
            getMainActivity()?.backAction()
        }

        okButton.setOnClickListener {
            // block more click while we are proceeding to next page
            okButton.isEnabled = false
            cancelButton.isEnabled = false
            login()
        }
    }

    /**
     * Emptiness is checked before validity, so each case gets its own popup. The buttons stay
     * disabled on these returns until dialogDismissed.
     */
    private fun login() {
        if (localEmail.isEmpty()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2016))
            return
        } else if (!emailIsValid) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2017))
            return
        }

        val emailUsed = localEmail
        // The box state is read at click time and the same value goes to both the API call and the
        // handler. This keeps them consistent if the box changes during the request.
        val rememberUsed = rememberCheckBox.isChecked
        SupercellId.sharedServices.ingameAccountApi.login(emailUsed, rememberUsed, forcedLogin)
            .subscribeUiWith(this, EmailLoginHandler(emailUsed, rememberUsed), ErrorPopupHandler)
    }

    internal fun validateEmail() {
        if (emailEditText == null) {
            return
        }
        localEmail = emailEditText.text.toString().trim()
        emailIsValid = EmailUtil.isValidEmailAddress(localEmail)

        // The animation starts only on a hidden-to-shown change. Further typing into an already
        // valid address leaves the checkmark as it is.
        if (validImageView.visibility == View.GONE && emailIsValid) {
            validImageView.scaleX = 0f
            validImageView.scaleY = 0f
            validImageView.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(bezierOvershootCheckmark).start()
        }
        validImageView.visibility = if (emailIsValid) View.VISIBLE else View.GONE
        okButton.setDimmed(!emailIsValid)
    }

    companion object {
        /** The remember row's tap: the whole row toggles the box. */
        @JvmStatic
        fun onRememberCheckToggle(fragment: LoginEnterEmailPageFragment, view: View) = fragment.rememberCheckBox.toggle()

        /** The remember info button's tap: tracked, then the info popup opens at the button. */
        @JvmStatic
        fun onRememberInfoClick(fragment: LoginEnterEmailPageFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2025), StringLookup.get(2026), StringLookup.get(2027))
            fragment.getMainActivity()?.let { showRememberMeInfoDialogPopup(it, view) }
        }
    }
}

/**
 * The popup takes the anchor's on-screen frame as its position and the remember-me layout as its
 * content.
 */
fun MainActivity.showRememberMeInfoDialogPopup(anchor: View) {
    showPopupDialog(InfoDialogFragment.newInstance(anchor.getFrameOnScreen(),R.layout.remember_me_info_dialog_content))
}

/**
 * Without the JVM name, this function and the extension above would both compile to a static
 * (MainActivity, View) method of the same name in this file's class, and clash.
 */
@JvmName("showRememberMeInfoDialogPopupOn")
fun showRememberMeInfoDialogPopup(activity: MainActivity, anchor: View) = activity.showRememberMeInfoDialogPopup(anchor)

/*
 * Runs the nickname page of onboarding. Every edit to the nickname field stores the trimmed text
 * and its validation error, and the continue button is dimmed while the name is invalid and
 * disabled while a save is pending. Pressing continue either shows a popup or sets the sending
 * flag and passes profile.setProfile to subscribeUiWith with the saved and error handlers. The
 * page registers as a dialog dismiss listener in onViewCreated and unregisters in onDestroyView,
 * and any dismissal clears the sending flag. validateNickname and refreshContinueButton call
 * requireView, so they only work while the view exists.
 */
package com.sellerex.id.ui.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.hideKeyboard
import com.sellerex.id.ui.enableaccountprotection.AccountProtectionErrorHandler
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionResultHandler
import com.sellerex.id.ui.game.donate.DonateShopLambda
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference

internal class OnboardingNicknamePageFragment : OnboardingFlowPageFragment(), DialogDismissListener {

    /**
     * Any dismissed dialog clears the sending flag, which lets the continue button be pressed
     * again after a failed or refused attempt.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        setSending(false)
    }

    /**
     * Trimmed field text from the last validation; setNickname compares it with invalidNickname
     * and sends it.
     */
    var localNickname: String = ""
    /**
     * Null means the current text passed ProfileUtil validation. Any error dims the button and
     * makes setNickname show that error instead of sending.
     */
    private var nicknameValidationError: ApiError? = null
    private var isSending: Boolean = false
    /**
     * Set from outside this file. setNickname refuses a name exactly equal to it, and while it is
     * null nothing matches, because localNickname is never null.
     */
    var invalidNickname: String? = null

    /**
     * Both setters store their flag and then redraw the button, so the button never shows stale
     * state.
     */
    private fun setNicknameValidationError(nicknameValidationError: ApiError?) {
        this.nicknameValidationError = nicknameValidationError
        refreshContinueButton()
    }


    private fun setSending(isSending: Boolean) {
        this.isSending = isSending
        refreshContinueButton()
    }

    /**
     * The two flags drive separate properties. Dimming follows validation only, so an invalid name
     * stays clickable and setNickname explains the error. Enabling follows only the sending flag.
     */
    private fun refreshContinueButton() {
        val continueButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.nickname_continue_button)
        continueButton?.setDimmed(nicknameValidationError != null)
        continueButton?.isEnabled = !isSending
    }

    /**
     * The validation error is checked before the refused name, and only a name passing both checks
     * reaches the request.
     */
    private fun setNickname() {
        val nicknameValidationError = this.nicknameValidationError
        if (nicknameValidationError != null) {
            mainActivity?.showErrorMessagePopup(nicknameValidationError)
            return
        } else if (localNickname == invalidNickname) {
            mainActivity?.showErrorMessagePopup(StringLookup.get(5487))
            return
        }

        // Set before the request so a second tap cannot send again before a dialog dismissal
        // clears the flag.
        setSending(true)
        SupercellId.sharedServices.profile.setProfile(localNickname)
                .subscribeUiWith(this, EnableAccountProtectionResultHandler.nicknameSaved, AccountProtectionErrorHandler.nicknameError)
    }

    fun validateNickname() {
        // The text is trimmed before validation, so "  bob " is validated and sent as "bob".
        localNickname = requireView().findViewById<EditText>(R.id.nickname_edit_text).text.toString().trim()
        setNicknameValidationError(ProfileUtil.validationErrorForProfileName(localNickname))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_onboarding_nickname_page, container, false)

    override fun onDestroyView() {
        mainActivity?.unregisterDialogDismissListener(this)
        super.onDestroyView()
    }

    override fun onTabSelected() {
        SupercellId.sharedServices.analytics.trackView(StringLookup.get(5490))
        // If getInitialName returns null, nothing is prefilled or checked.
        getInitialName()?.subscribeUiWith(this, NicknamePrefiller.instance, NicknameValidator.nicknameCheck)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.registerDialogDismissListener(this)

        // With no known maximum, no filter is added. Otherwise the length filter is appended, so
        // any filters already on the field stay in place.
        ProfileUtil.profileNameMaxLength?.let { maxLength ->
            val nicknameEditText = requireView().findViewById<EditText>(R.id.nickname_edit_text)
            nicknameEditText.filters += arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // Validates once before the watcher is attached, so the button state matches any text
        // already present when the view is created.
        validateNickname()

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.nickname_continue_button)?.setOnClickListener { setNickname() }

        // Re-validate the nickname whenever the text changes
        requireView().findViewById<EditText>(R.id.nickname_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateNickname()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<EditText>(R.id.nickname_edit_text).setOnFocusChangeListener { focusedView, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ScrollView>(R.id.nickname_scrollview)?.smoothScrollTo(focusedView)
            } else {
                // Hiding the keyboard is posted, so it runs after the focus change has been
                // handled rather than inside the callback.
                focusedView.post {
                    mainActivity?.hideKeyboard()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.fair_play_text_view)?.let { view ->
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setLinksClickable(true)
        }

        // The localAssets callback gets only a weak reference, so it does not keep this fragment
        // from being collected.
        val reference = WeakReference(this)
        val localAssets = SupercellId.sharedServices.localAssets
        localAssets.getString(StringLookup.get(5494), DonateShopLambda(reference, 1))
    }

    companion object {
        /** The continue button: sets the entered nickname, as the page's own listener does. */
        @JvmStatic
        fun onContinueClicked(fragment: OnboardingNicknamePageFragment, view: View) = fragment.setNickname()
    }
}

/*
 * Runs the email step of the young-player registration flow, where the user enters an email twice
 * and then creates or cancels the account. onViewCreated fills the fields, wires the watchers,
 * focus handlers and buttons, and registers the page as a dialog-dismiss listener; onDestroyView
 * unregisters it. validateEmail keeps three fields (trimmed email, validity, match) in step with
 * the inputs and drives the checkmarks and the ok button's dimming. create reads those fields, so
 * validateEmail must have run since the last edit. A button press disables both buttons, and
 * dialogDismissed turns them back on.
 */
package com.sellerex.id.ui.youngplayer.register

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierOvershootCheckmark
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.notification.PromotionImageOrArrowAction
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyBoldReplacements
import com.sellerex.id.ui.remoteassets.setTextKeyURLSpan
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_young_player_register_enter_email_page.*

class YoungPlayerRegisterEnterEmailPageFragment : YoungPlayerRegisterFlowPageFragment(), DialogDismissListener {

    // Trimmed text of the email field, set only by validateEmail and read by create.
    private var localEmail = ""
    private var emailIsValid = false
    private var emailsMatch = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_enter_email_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(3010))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, so dismissals only reach this page while
        // its views exist.
        getMainActivity()?.registerDialogDismissListener(this)

        titleTextView.setTextKeyBoldReplacements(StringLookup.get(3013))
        // The text is set before the watchers are attached, so this call does not reach them. The
        // explicit validateEmail call below sets the initial checkmarks and dimming instead.
        emailEditText.setText(email)
        validateEmail()
        emailEditText.addTextChangedListener(EmailTextWatcher(this))
        emailEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                registerEnterEmailScrollView.smoothScrollTo(v)
            } else {
                // Posting defers the keyboard check until the focus change has finished, so moving
                // between the two fields does not hide the keyboard.
                v.post {
                    registerFlowFragment?.hideKeyboardUnless { it is EditText }
                }
            }
        }
        confirmEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                registerEnterEmailScrollView.smoothScrollTo(view)
            } else {
                view.post {
                    registerFlowFragment?.hideKeyboardUnless { it is EditText }
                }
            }
        }
        confirmEditText.addTextChangedListener(ConfirmTextWatcher(this))
        cancelButton.setOnClickListener {
            // Both buttons are locked at once so a second tap cannot cancel or create again while
            // the first action is running.
            okButton.isEnabled = false
            cancelButton.isEnabled = false
            SupercellId.clearPendingRegistration()
            getMainActivity()?.backAction()
        }
        okButton.setOnClickListener {
            okButton.isEnabled = false
            cancelButton.isEnabled = false
            create()
        }

        // Without LinkMovementMethod the URL spans render but do not respond to taps.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.setLinksClickable(true)

        termsTextView.setTextKeyURLSpan(StringLookup.get(3016), StringLookup.get(3015)) { ds ->
            ds.isUnderlineText = true
        }

        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        privacyTextView.setLinksClickable(true)

        privacyTextView.setTextKeyURLSpan(StringLookup.get(3019), StringLookup.get(3018)) { ds ->
            ds.isUnderlineText = true
        }

        noOptOutTextView.setTextKeyWithModifiers(StringLookup.get(3021)) { ds ->
            ds.isUnderlineText = false
        }

        trustedAdultInfoTextView.setTextKey(StringLookup.get(3023))
        trustedAdultInfoTextView.paint.isUnderlineText = true
        trustedAdultInfoTextView.setOnClickListener {
            SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
            getMainActivity()?.showMessagePopup(StringLookup.get(3004), StringLookup.get(3005), StringLookup.get(3006))
        }
    }


    // The checks run in a fixed order, so an empty field reports the empty-email error even though
    // it also fails validity. On success, RegisterStepLambda receives the email and step 0. On
    // failure, errorInstance handles the error. The buttons stay disabled until a dialog dismissal
    // re-enables them.
    private fun create() {
        val email = localEmail
        // okButton is only dimmed, never disabled, by validation, so invalid input can still reach
        // here and is stopped by these checks.
        if (email.isEmpty()) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2990))
        } else if (!emailsMatch) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2991))
        } else if (!emailIsValid) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2992))
        } else {
            SupercellId.sharedServices.ingameAccountApi.createYoungPlayer(email)
                .subscribeUiWith(
                    target = this,
                    onSuccess = RegisterStepLambda(email, 0),
                    onFailure = PromotionImageOrArrowAction.errorInstance
                )
        }
    }

    fun validateEmail() {
        localEmail = emailEditText.text.toString().trim()
        emailIsValid = EmailUtil.isValidEmailAddress(localEmail)
        // The pop-in animation runs only on the transition from hidden to valid. While the email
        // stays valid, typing does not replay it. The image scales from 0 to 1 over 300 ms with an
        // overshoot curve.
        if (validImageView.visibility == View.GONE && emailIsValid) {
            validImageView.scaleX = 0f
            validImageView.scaleY = 0f
            validImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setInterpolator(bezierOvershootCheckmark)
                .start()
        }
        validImageView.visibility = if (emailIsValid) View.VISIBLE else View.GONE

        // The match is recomputed on every call, so editing either field can turn the confirm
        // checkmark on or off.
        emailsMatch = confirmEditText.text.toString().trim() == localEmail
        // The confirm checkmark needs both a valid email and a match: "x" typed twice matches but
        // shows no checkmark because it is not a valid address.
        if (confirmValidImageView.visibility == View.GONE && emailIsValid && emailsMatch) {
            confirmValidImageView.scaleX = 0f
            confirmValidImageView.scaleY = 0f
            confirmValidImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setInterpolator(bezierOvershootCheckmark)
                .start()
        }
        confirmValidImageView.visibility = if (emailIsValid && emailsMatch) View.VISIBLE else View.GONE

        // The button is dimmed whenever either condition fails, but it stays enabled.
        okButton.setDimmed(!emailIsValid || !emailsMatch)
    }

    // Any dismissed BaseDialogFragment reported to this listener, such as the error popups from
    // create, unlocks both buttons.
    override fun dialogDismissed(dialogFragment: BaseDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    companion object {
        /** The cancel button: clears the pending registration and goes back, as the page's own listener does. */
        @JvmStatic
        fun onBackClick(fragment: YoungPlayerRegisterEnterEmailPageFragment, view: View) {
            fragment.okButton.isEnabled = false
            fragment.cancelButton.isEnabled = false
            SupercellId.clearPendingRegistration()
            fragment.getMainActivity()?.backAction()
        }

        /** The ok button: creates the account, as the page's own listener does. */
        @JvmStatic
        fun onNextClick(fragment: YoungPlayerRegisterEnterEmailPageFragment, view: View) {
            fragment.okButton.isEnabled = false
            fragment.cancelButton.isEnabled = false
            fragment.create()
        }

        /** Posted after a field loses focus: hides the keyboard unless another EditText has focus. */
        @JvmStatic
        fun runDeferredAction(fragment: YoungPlayerRegisterEnterEmailPageFragment) {
            fragment.registerFlowFragment?.hideKeyboardUnless { it is EditText }
        }

        /**
         * A page tap, told apart by the tapped view's id as onViewCreated sets them: cancel and ok
         * lock both buttons, the trusted-adult text opens its info popup.
         */
        @JvmStatic
        fun handleClick(fragment: YoungPlayerRegisterEnterEmailPageFragment, view: View) {
            // Any id other than the two buttons falls through to the popup branch, not only the
            // trusted-adult text.
            when (view.id) {
                R.id.cancelButton -> {
                    fragment.okButton.isEnabled = false
                    fragment.cancelButton.isEnabled = false
                    SupercellId.clearPendingRegistration()
                    fragment.getMainActivity()?.backAction()
                }
                R.id.okButton -> {
                    fragment.okButton.isEnabled = false
                    fragment.cancelButton.isEnabled = false
                    fragment.create()
                }
                else -> {
                    SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
                    fragment.getMainActivity()?.showMessagePopup(StringLookup.get(3004), StringLookup.get(3005), StringLookup.get(3006))
                }
            }
        }
    }
}

/*
 * Runs the email step of registration. On every edit of either field, validateEmail stores the
 * trimmed email, its validity and whether the confirmation matches, then shows or animates the two
 * checkmarks and dims the ok button. The ok button disables both buttons and calls create, which
 * either shows a popup or passes ingameAccountApi.create to subscribeUiWith. A dialog dismissal,
 * reported through the listener registered in onViewCreated, re-enables both buttons. Cancel
 * disables both buttons, clears the pending registration and goes back. The companion object
 * repeats some of these actions as static functions that take the fragment as an argument.
 */
package com.sellerex.id.ui.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiCallbackDispatcher
import com.sellerex.id.constants.bezierOvershootCheckmark
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference

internal class RegisterEnterEmailPageFragment : RegisterFlowPageFragment(), DialogDismissListener {
    /**
     * Trimmed email text; create reads it, and it is empty until validateEmail first runs.
     */
    private var localEmail: String = ""
    /**
     * Result of EmailUtil for localEmail; drives the first checkmark and the dimming.
     */
    private var emailIsValid: Boolean = false
    /**
     * True when the trimmed confirmation equals localEmail, so two empty fields count as matching.
     */
    private var emailsMatch: Boolean = false

    /**
     * Checks run in order: empty, mismatch, invalid. With both fields empty, the match check would
     * pass, so the empty check must come first to give the right message. An early return leaves
     * the buttons disabled by the ok listener until dialogDismissed re-enables them.
     */
    private fun create() {

        if (localEmail.isEmpty()) {
            mainActivity?.showErrorMessagePopup(StringLookup.get(3140))
            return
        }
        else if (!emailsMatch) {
            mainActivity?.showErrorMessagePopup(StringLookup.get(3141))
            return
        }
        else if (!emailIsValid) {
            mainActivity?.showErrorMessagePopup(StringLookup.get(3142))
            return
        }

        // The email is captured once, so create and RegisterEmailLambda receive the same value.
        val email = localEmail

        // The consent checkbox is read at submit time, so a toggle made after the page opened is
        // sent.
        val acceptMarketing = requireView().findViewById<Checkbox>(R.id.acceptMarketingCheckBox).isChecked

        SupercellId.sharedServices.ingameAccountApi.create(email, acceptMarketing)
            .subscribeUiWith(this,
                    RegisterEmailLambda(email, acceptMarketing, 0),
                    ErrorPopupLambda)
    }

    fun validateEmail() {
        localEmail = requireView().findViewById<EditText>(R.id.emailEditText).text.toString().trim()
        emailIsValid = EmailUtil.isValidEmailAddress(localEmail)
        
        // animate in the checkmark if the email is good looking
        if (requireView().findViewById<ImageView>(R.id.validImageView).visibility == View.GONE && emailIsValid) {
            // Starting from scale 0 makes the checkmark grow to full size with the overshoot
            // interpolator over 300 ms.
            requireView().findViewById<ImageView>(R.id.validImageView).scaleX = 0f
            requireView().findViewById<ImageView>(R.id.validImageView).scaleY = 0f
            requireView().findViewById<ImageView>(R.id.validImageView).animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(bezierOvershootCheckmark).start()
        }
        // Visibility is updated after the hidden test. Setting it first would make the test always
        // fail and the animation never run.
        requireView().findViewById<ImageView>(R.id.validImageView).visibility = if(emailIsValid) View.VISIBLE else View.GONE
        
        val confirm = requireView().findViewById<EditText>(R.id.confirmEditText).text.toString().trim()
        emailsMatch = (confirm == localEmail)
        
        // animate in the confirm checkmark if the two emails are equal and the email is good looking
        if (requireView().findViewById<ImageView>(R.id.confirmValidImageView).visibility == View.GONE && emailIsValid && emailsMatch) {
            requireView().findViewById<ImageView>(R.id.confirmValidImageView).scaleX = 0f
            requireView().findViewById<ImageView>(R.id.confirmValidImageView).scaleY = 0f
            requireView().findViewById<ImageView>(R.id.confirmValidImageView).animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(bezierOvershootCheckmark).start()
        }
        requireView().findViewById<ImageView>(R.id.confirmValidImageView).visibility = if(emailIsValid && emailsMatch) View.VISIBLE else View.GONE
        
        // The button is only dimmed, not disabled, so it stays clickable and create reports the
        // exact problem in a popup.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!emailIsValid || !emailsMatch)
    }

    /**
     * Each focus-loss handler passes its own filter object to hideKeyboardUnless on the flow
     * fragment, which may be null.
     */
    private fun hideKeyboardAfterEmailFocusLost() {
        registerFlowFragment?.hideKeyboardUnless(EditTextMapperLambda.editTextFilter)
    }

    private fun hideKeyboardAfterConfirmFocusLost() {
        registerFlowFragment?.hideKeyboardUnless(UnfriendedFriendsLambda.editTextFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_enter_email_page, container, false)
    }

    /**
     * Re-enables both buttons that the ok and cancel listeners disable, so the user can retry
     * after any dialog closes.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(3157))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.registerDialogDismissListener(this)

        // Fills the field from the flow's email before validating, so the checkmarks and dimming
        // reflect it. The watcher is attached afterwards, so this setText does not trigger it.
        requireView().findViewById<EditText>(R.id.emailEditText).setText(email)
        validateEmail()
        // Re-validate both fields whenever the email text changes
        requireView().findViewById<EditText>(R.id.emailEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Focus scrolls the field into view inside the scroll view. Losing focus posts the
        // keyboard check, so it runs after the focus change has finished.
        requireView().findViewById<EditText>(R.id.emailEditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ScrollView>(R.id.registerEnterEmailScrollView).smoothScrollTo(v)
            } else {
                v.post { hideKeyboardAfterEmailFocusLost() }
            }
        }
        requireView().findViewById<EditText>(R.id.confirmEditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ScrollView>(R.id.registerEnterEmailScrollView).smoothScrollTo(v)
            } else {
                v.post { hideKeyboardAfterConfirmFocusLost() }
            }
        }
        // Re-validate both fields whenever the confirmation text changes
        requireView().findViewById<EditText>(R.id.confirmEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Restores the consent state from the flow's acceptMarketing value.
        requireView().findViewById<Checkbox>(R.id.acceptMarketingCheckBox).isChecked = acceptMarketing
        // The whole row toggles the box, not just the checkbox itself.
        requireView().findViewById<LinearLayout>(R.id.acceptMarketingCheckBoxRow).setOnClickListener { requireView().findViewById<Checkbox>(R.id.acceptMarketingCheckBox).toggle() }
        // Both buttons are disabled first to stop double taps during the back navigation.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingRegistration()
            mainActivity?.backAction()
        }
        // Disabling both buttons before create blocks repeat submits, and dialogDismissed is the
        // only place in this file that turns them back on.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            create()
        }

        // LinkMovementMethod makes links inside the terms and privacy text respond to taps.
        requireView().findViewById<TextView>(R.id.termsTextView).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.termsTextView).setLinksClickable(true)

        requireView().findViewById<TextView>(R.id.privacyTextView).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.privacyTextView).setLinksClickable(true)

        // Both asset callbacks share one weak reference, so neither keeps this fragment from being
        // collected.
        val reference = WeakReference(this)
        SupercellId.sharedServices.localAssets.getString(StringLookup.get(3159), TermsLinkLambda(reference))

        SupercellId.sharedServices.localAssets.getString(StringLookup.get(3160), ApiCallbackDispatcher(reference, 1))

        requireView().findViewById<TextView>(R.id.noOptOutTextView).setTextKeyWithModifiers(StringLookup.get(3162), modifiers = NoOptOutTextModifier.modifier)
    }

    companion object {
        /** A tap on the marketing row toggles the consent checkbox, as the page's own listener does. */
        @JvmStatic
        fun onMarketingRowClicked(fragment: RegisterEnterEmailPageFragment, view: View) {
            fragment.requireView().findViewById<Checkbox>(R.id.acceptMarketingCheckBox).toggle()
        }

        /** The cancel button: clears the pending registration and goes back, as the page's own listener does. */
        @JvmStatic
        fun onCancelClicked(fragment: RegisterEnterEmailPageFragment, view: View) {
            // Same steps and order as the instance cancel listener in onViewCreated.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingRegistration()
            fragment.mainActivity?.backAction()
        }

        /** Posted after the confirm field loses focus: hides the keyboard unless another field has it. */
        @JvmStatic
        fun hideKeyboardAfterConfirmFocusLost(fragment: RegisterEnterEmailPageFragment) = fragment.hideKeyboardAfterConfirmFocusLost()
    }
}

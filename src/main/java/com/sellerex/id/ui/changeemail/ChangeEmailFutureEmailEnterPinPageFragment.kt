/*
 * Runs the change-email page where the user types a PIN for the new address. The page shows that
 * address in the subtitle, taken from changeEmailDetails.futureEmail. The positive button sends
 * the PIN together with changeEmailDetails.futureEmailState to
 * completePinAuthenticationForFutureEmail, and FutureEmailFlowAction or EmailChangeErrorAction
 * handles the result. Both click handlers disable both buttons, and only dialogDismissed turns
 * them back on. For that to work, the fragment registers as a dialog-dismiss listener in
 * onViewCreated and unregisters in onDestroyView.
 */
package com.sellerex.id.ui.changeemail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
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

internal class ChangeEmailFutureEmailEnterPinPageFragment : ChangeEmailFlowPageFragment(), DialogDismissListener {

    override val headProgress: Int = 1

    companion object {

        /**
         * Disabling both buttons before verifyPin stops a second submit, or a back action, while a
         * check is pending. The unused view parameter only matches the click-listener shape.
         */
        @JvmStatic
        fun onPositiveClick(fragment: ChangeEmailFutureEmailEnterPinPageFragment, view: View) {
            fragment.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled =
                false
            fragment.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled =
                false
            fragment.verifyPin()
        }

        /**
         * Clears the pending email change before calling backAction, so the flow does not resume
         * with the abandoned address.
         */
        @JvmStatic
        fun onNegativeClick(fragment: ChangeEmailFutureEmailEnterPinPageFragment, view: View) {
            fragment.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled =
                false
            fragment.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled =
                false
            SupercellId.clearPendingEmailChange()
            fragment.getMainActivity()?.backAction()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email_enter_pin_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This registration lets dialogDismissed re-enable the buttons that the click handlers
        // disabled.
        getMainActivity()?.registerDialogDismissListener(this)

        updateSubtitleTextView()

        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).apply {
            setTextKey(StringLookup.get(2125))
            setOnClickListener { onNegativeClick(this@ChangeEmailFutureEmailEnterPinPageFragment, it) }
        }

        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).apply {
            setTextKey(StringLookup.get(2127))
            setOnClickListener { onPositiveClick(this@ChangeEmailFutureEmailEnterPinPageFragment, it) }
            // The button starts dimmed unless the PIN view already reports a complete PIN.
            // verifyPin checks completeness again on its own, whatever the dimming state.
            setDimmed(
                !this@ChangeEmailFutureEmailEnterPinPageFragment.view!!
                    .findViewById<PinEntryView>(R.id.pinEditText).isPinComplete
            )
        }

        // Updates the dimming on every PIN edit. For example, typing the last digit makes
        // isPinComplete true and undims the button.
        this.view!!.findViewById<PinEntryView>(R.id.pinEditText).setOnPinChangedListener { pinView, _ ->
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
                .setDimmed(!pinView.isPinComplete)
        }
    }

    /**
     * Returns without touching the subtitle when the details or futureEmail are null. Otherwise it
     * fills the looked-up template with the address, formatted with line-break hints and spanned
     * black. It runs again before each tab selection because changeEmailDetails may change after
     * the view is created.
     */
    private fun updateSubtitleTextView() {
        val futureEmail = changeEmailDetails?.futureEmail ?: return
        view!!.findViewById<TextView>(R.id.subtitleTextView)?.let {
            it.setTextKey(
                StringLookup.get(2115),
                StringLookup.get(2116) to SpannableStringBuilder().appendText(
                    EmailUtil.toLineBreakHintsFormattedEmail(futureEmail),
                    ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.black, null)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            )
        }
    }

    /**
     * Checks run in a fixed order. A missing futureEmailState is reported first, then an
     * incomplete PIN, and each shows a popup and returns without a request. In those cases the
     * buttons stay disabled until dialogDismissed runs.
     */
    private fun verifyPin() {
        val futureEmailState = changeEmailDetails?.futureEmailState
        val pin = view!!.findViewById<PinEntryView>(R.id.pinEditText).text.toString()

        if (futureEmailState == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2117))
            return
        }

        if (!view!!.findViewById<PinEntryView>(R.id.pinEditText).isPinComplete) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(2118))
            return
        }

        // The action classes cast their arguments to match this call. On success,
        // onFutureEmailEntered receives this fragment and a String token. On failure, onPinFailed
        // receives this fragment and an Exception.
        val promise = SupercellId.sharedServices.accountApi.emailChange
            .completePinAuthenticationForFutureEmail(futureEmailState, pin)
        promise.subscribeUiWith(
            this,
            FutureEmailFlowAction.onFutureEmailEntered,
            EmailChangeErrorAction.onPinFailed
        )
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<PinEntryView>(R.id.pinEditText)?.let {
            // post defers the clipboard check to a later pass of the view's message queue, after
            // the resume work has finished.
            it.post {
                it.testClipboardForPin()
            }
        }
    }

    override fun onTabSelected() {
        MiscUtils.registerView(SupercellId, StringLookup.get(2121))
    }

    /**
     * Refreshes the subtitle and sets the PIN field to a looked-up string before the page becomes
     * visible.
     */
    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()

        view!!.findViewById<PinEntryView>(R.id.pinEditText)?.let {
            it.setPin(StringLookup.get(2122))
        }
    }

    /**
     * Reverses the disabling done in onPositiveClick and onNegativeClick, so the user can act
     * again after a dialog closes.
     */
    override fun dialogDismissed(dialogFragment: BaseDialogFragment) {
        view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled =
            true
        view!!.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled =
            true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }
}

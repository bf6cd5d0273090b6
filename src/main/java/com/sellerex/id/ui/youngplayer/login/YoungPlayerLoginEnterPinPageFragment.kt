/*
 * Runs the PIN-entry page of the young-player login flow. It shows the email held by the parent
 * flow in the subtitle, checks that the PIN is complete, and sends the email, PIN and forced-login
 * flag to the in-game account API. Both buttons are disabled on press, so only one request or back
 * action runs at a time. They are enabled again only when the main activity reports a closed
 * dialog, which the page listens for from onViewCreated until onDestroyView. Success and failure
 * handlers receive a weak reference to the page rather than the page itself.
 */
package com.sellerex.id.ui.youngplayer.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.game.donate.DonateFragmentLambda
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.failUi
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.successUi
import compat.ColorHelper
import kotlinx.android.synthetic.main.fragment_young_player_login_enter_pin_page.*
import app.nativebridge.StringLookup
import com.sellerex.id.ui.changeemail.ChangeEmailPinRunnable
import java.lang.ref.WeakReference
import com.sellerex.id.view.pin
import com.sellerex.id.ui.enableaccountprotection.PinEntryListener

internal class YoungPlayerLoginEnterPinPageFragment : YoungPlayerLoginFlowPageFragment(), DialogDismissListener {

    private fun loginValidate() {
        val email = this.email
        val pin = pinEditText.text.toString()
        // An incomplete PIN shows an error popup and returns without calling the API; the buttons
        // the click disabled stay disabled until dialogDismissed runs.
        if (!pinEditText.isPinComplete) {
            getMainActivity(this)?.showErrorMessagePopup(StringLookup.get(1497))
            return
        }
        // A weak reference lets the fragment be collected even while the request is still pending.
        val weakThis = WeakReference(this)

        SupercellId.sharedServices.ingameAccountApi.loginValidate(email, pin, forcedLogin)
                .successUi(PinValidateOrNotifyHandler(weakThis, pin, 0))
                .failUi(DonateFragmentLambda(weakThis, 1))
    }

    private fun updateSubtitleTextView() {
        // Shows nothing when no email is set or the view is gone; otherwise the email is formatted
        // with line-break hints, coloured green and inserted into the localized text.
        email?.let {
            subtitleTextView?.let { textView ->
                textView.setTextKey(StringLookup.get(1500), StringLookup.get(1501) to SpannableStringBuilder().appendText(EmailUtil.toLineBreakHintsFormattedEmail(it), ForegroundColorSpan(ColorHelper.getColor(resources, R.color.text_green, null)), 33))
            }
        }
    }

    /**
     * Re-enables both buttons whenever the main activity reports that any dialog has closed.
     */
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_young_player_login_enter_pin_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the registration in onViewCreated, so the activity stops calling back into a
        // page whose view is gone.
        getMainActivity(this)?.unregisterDialogDismissListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Posting to the PIN view defers the runnable until the view's current message pass has
        // finished.
        pinEditText?.let { it.post(ChangeEmailPinRunnable(it, 0)) }
    }

    override fun onTabSelected() {
        MiscUtils.trackPageView(SupercellId, StringLookup.get(1504))
    }

    override fun onTabWillBecomeSelected() {
        updateSubtitleTextView()

        // Resets the PIN field each time the page is about to show, after refreshing the subtitle
        // in case an earlier page changed the email.
        pinEditText?.pin = StringLookup.get(1505)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity(this)?.registerDialogDismissListener(this)

        updateSubtitleTextView()

        cancelButton.setOnClickListener {
            okButton.isEnabled = false
            cancelButton.isEnabled = false

            // Clears the pending login before navigating back.
            SupercellId.clearPendingLogin()
            getMainActivity(this)?.backAction()
        }

        okButton.setOnClickListener {
            okButton.isEnabled = false
            cancelButton.isEnabled = false
            loginValidate()
        }
        // The ok button starts dimmed unless the PIN is already complete; the change listener
        // installed next handles later edits.
        okButton.setDimmed(!pinEditText.isPinComplete)

        pinEditText.setOnPinChangedListener(PinEntryListener(this, 1))
    }


    companion object {
        /** The ok button: validates the PIN, as the page's own listener does. */
        @JvmStatic
        fun onOkClicked(fragment: YoungPlayerLoginEnterPinPageFragment, view: View) {
            fragment.okButton.isEnabled = false
            fragment.cancelButton.isEnabled = false
            fragment.loginValidate()
        }
    }
}

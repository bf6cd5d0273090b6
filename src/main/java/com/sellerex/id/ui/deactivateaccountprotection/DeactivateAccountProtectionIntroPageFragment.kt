/*
 * Intro page of the account-protection deactivation flow. While its view exists, it listens for
 * dialog dismissals: it registers in onViewCreated and unregisters in onDestroyView. Either button
 * tap first disables both buttons. The positive tap starts email PIN authentication, sending
 * results to DeactivationDetailsUpdater.flowPageUpdater and errors to
 * ErrorPopupHandler.introErrorHandler. The negative tap clears the pending deactivation and goes
 * back. Closing any dialog turns both buttons back on.
 */
package com.sellerex.id.ui.deactivateaccountprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.callbacks.DeactivationDetailsUpdater
import app.callbacks.ErrorPopupHandler
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_deactivate_account_protection_intro_page.*

class DeactivateAccountProtectionIntroPageFragment : DeactivateAccountProtectionFlowPageFragment(), DialogDismissListener {
    override val headProgress: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deactivate_account_protection_intro_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mainActivity?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.lookup(6171))
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        // In this class, this is the only place that re-enables the buttons after a tap.
        positive_button.isEnabled = true
        negative_button.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.registerDialogDismissListener(this)

        subtitleTextView.setTextKeyWithModifiers(StringLookup.lookup(6174), ResourcesCompat.getColor(resources, R.color.black, null))

        negative_button.setOnClickListener(::negativeClick)

        // Both buttons are disabled first, which blocks a second request until a dialog is
        // dismissed.
        positive_button.setOnClickListener {
            positive_button.isEnabled = false
            negative_button.isEnabled = false
            authenticateEmail()
        }
    }

    private fun authenticateEmail() {
        val email = details?.email
        // With no email, no request is sent. The error popup is shown, and the buttons stay
        // disabled until a dialog is dismissed.
        if (email == null) {
            mainActivity?.showErrorMessagePopup(StringLookup.lookup(6166))
            return
        }

        SupercellId.sharedServices.accountApi.deactivateAccountProtection.startPinAuthenticationForEmail(email).subscribeUiWith(this,
                DeactivationDetailsUpdater.flowPageUpdater,
                ErrorPopupHandler.introErrorHandler
        )
    }

    private fun negativeClick(view: View) {
        positive_button.isEnabled = false
        negative_button.isEnabled = false

        // The pending deactivation is cleared before navigating back, so leaving through this
        // button drops it.
        SupercellId.clearPendingAccountProtectionDeactivate()

        mainActivity?.backAction()
    }

    companion object {
        /**
         * A page button's tap, told apart by the tapped view's id: negative goes back, positive
         * blocks both buttons and sends the email PIN.
         */
        @JvmStatic
        fun handleClick(fragment: DeactivateAccountProtectionIntroPageFragment, view: View) {
            if (view.id == R.id.negative_button) {
                fragment.negativeClick(view)
            } else {
                fragment.positive_button.isEnabled = false
                fragment.negative_button.isEnabled = false
                fragment.authenticateEmail()
            }
        }
    }
}

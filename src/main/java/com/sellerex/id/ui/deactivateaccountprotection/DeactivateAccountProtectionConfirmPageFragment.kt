/*
 * A flow page with headProgress 1 that lets the user confirm or abort deactivating account
 * protection. Tapping either button first disables both buttons. Confirming sends the stored email
 * authentication token, chains LoadProfileAction, and hands the outcome to
 * DialogResultHandler.deactivateHandler or BindAccountAction.DEACTIVATE_CONFIRM on the UI. The
 * page is registered as a dialog dismiss listener from onViewCreated to onDestroyView, and any
 * dismissal re-enables both buttons, so buttons disabled by a tap come back once a dialog closes.
 */
package com.sellerex.id.ui.deactivateaccountprotection

import app.nativebridge.StringLookup
import androidx.core.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import app.callbacks.BindAccountAction
import app.callbacks.LoadProfileAction
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView2
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.DialogResultHandler
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.then
import com.sellerex.id.view.WidthAdjustingMultilineButton

class DeactivateAccountProtectionConfirmPageFragment : DeactivateAccountProtectionFlowPageFragment(),
    DialogDismissListener {

    /**
     * This is the header progress index for this page; the PIN page uses 0.
     */
    override val headProgress: Int = 1

    private fun deactivateAccountProtectionConfirm() {
        val emailAuthenticationToken = this.details?.emailAuthenticationToken
        // Without a token no request is sent, and the buttons disabled by the tap are not
        // re-enabled here.
        if (emailAuthenticationToken == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(6367))
            return
        }
        // then runs LoadProfileAction only after confirm succeeds, and this page is passed as the
        // owner of the UI subscription.
        SupercellId.sharedServices.accountApi.deactivateAccountProtection
            .confirm(emailAuthenticationToken)
            .then(LoadProfileAction)
            .subscribeUiWith(
                this,
                DialogResultHandler.deactivateHandler,
                BindAccountAction.DEACTIVATE_CONFIRM
            )
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        // This runs while the page is registered, between onViewCreated and onDestroyView, so
        // requireView normally finds a view.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_deactivate_account_protection_confirm_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters the listener added in onViewCreated, so later dismissals no longer
        // touch this page's buttons.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        trackView2(SupercellId, StringLookup.get(6372))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.registerDialogDismissListener(this)
        val subtitleTextView: TextView = requireView().findViewById(R.id.subtitleTextView)
        // The subtitle text comes from a looked-up key, with its modifiers drawn in black.
        subtitleTextView.setTextKeyWithModifiers(StringLookup.get(6375), ResourcesCompat.getColor(resources, R.color.black, null))
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener {
            abortDeactivationClicked(this, it)
        }
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener {
            confirmDeactivationClicked(this, it)
        }
    }

    companion object {
        /**
         * Both buttons are disabled before leaving, so a second tap cannot start another action.
         * The pending deactivation is cleared before backAction.
         */
        private fun abortDeactivationClicked(fragment: DeactivateAccountProtectionConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            SupercellId.clearPendingAccountProtectionDeactivate()
            fragment.getMainActivity()?.backAction()
        }

        /**
         * Disabling both buttons blocks a repeated confirm while the request is in flight. A
         * dialog dismissal later re-enables them.
         */
        private fun confirmDeactivationClicked(fragment: DeactivateAccountProtectionConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            fragment.deactivateAccountProtectionConfirm()
        }
    }
}

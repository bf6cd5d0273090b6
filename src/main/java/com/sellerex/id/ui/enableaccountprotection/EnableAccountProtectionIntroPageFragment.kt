/*
 * Shows the opening page of the enable-account-protection flow and starts email PIN authentication
 * from it. When its view is created, the page registers with the main activity as a dialog-dismiss
 * listener and fills its texts from the profile's account protection state. onDestroyView removes
 * that registration. A tap on either button first disables both: cancel clears the pending account
 * protection change and goes back, and the positive tap requests PIN authentication for the flow's
 * email. Nothing in this class enables the buttons again except dialogDismissed.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers
import com.sellerex.id.util.subscribeUiWith
import kotlinx.android.synthetic.main.fragment_enable_account_protection_intro_page.view.*

class EnableAccountProtectionIntroPageFragment : EnableAccountProtectionFlowPageFragment(), DialogDismissListener {

    override val headProgress: Int? get() = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_enable_account_protection_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This pairs with the unregister in onDestroyView. Without it, dialogDismissed never runs
        // and buttons disabled by a tap stay disabled.
        getMainActivity()?.registerDialogDismissListener(this)

        val profile = SupercellId.sharedServices.profile.state?.profile
        val accountProtection = profile?.accountProtection

        // With protection state present, the title, the subtitle (black modifiers) and both button
        // labels are replaced. Otherwise only the subtitle is set, and the title and buttons keep
        // the layout's texts.
        if (accountProtection != null) {

            requireView().titleTextView.setTextKey(StringLookup.get(1165))
            requireView().subtitleTextView.setTextKeyWithModifiers(StringLookup.get(1166), ResourcesCompat.getColor(resources, R.color.black, null))

            requireView().negative_button.setTextKey(StringLookup.get(1168))
            requireView().positive_button.setTextKey(StringLookup.get(1170))

        }
        else {
            requireView().subtitleTextView.setTextKeyWithModifiers(StringLookup.get(1171), ResourcesCompat.getColor(resources, R.color.black, null))
        }

        // Both listeners go through the companion's private handlers, which the public static
        // onCancelClick and onAuthenticateClick forms also call.
        requireView().negative_button.setOnClickListener { handleCancelClick(this) }
        requireView().positive_button.setOnClickListener { handleAuthenticateClick(this) }

    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(1161))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    // Any dismissed dialog re-enables both buttons; the passed fragment is not checked.
    override fun dialogDismissed(fragment: BaseDialogFragment) {
        requireView().positive_button.isEnabled = true
        requireView().negative_button.isEnabled = true
    }

    private fun authenticateEmail() {
        // The email comes from the flow's shared details. When it is null, an error popup is shown
        // and no request is started.
        val email = details?.email
        if (email == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(1156))
            return
        }

        // Subscribes with this page as owner, passing the intro result handler and the intro page
        // error handler.
        SupercellId.sharedServices.accountApi.enableAccountProtection.startPinAuthenticationForEmail(email)
            .subscribeUiWith(this,
                IntroResultHandler.introResult,
                ErrorPopupHandler.introPageHandler)
    }

    companion object {
        /** The positive button's tap, for listeners that hold the page. */
        @JvmStatic
        fun onAuthenticateClick(fragment: EnableAccountProtectionIntroPageFragment, view: View) = handleAuthenticateClick(fragment)

        @JvmStatic
        private fun handleCancelClick(fragment: EnableAccountProtectionIntroPageFragment) {
            fragment.requireView().positive_button.isEnabled = false
            fragment.requireView().negative_button.isEnabled = false

            SupercellId.clearPendingAccountProtectionModification()

            fragment.getMainActivity()?.backAction()
        }

        @JvmStatic
        private fun handleAuthenticateClick(fragment: EnableAccountProtectionIntroPageFragment) {
            // The buttons are disabled before the request starts, and only dialogDismissed turns
            // them back on.
            fragment.requireView().positive_button.isEnabled = false
            fragment.requireView().negative_button.isEnabled = false

            fragment.authenticateEmail()
        }

        /** The negative button's click, in the static form the click listeners call. */
        @JvmStatic
        fun onCancelClick(fragment: EnableAccountProtectionIntroPageFragment, view: View) = handleCancelClick(fragment)
    }
}

/*
 * Shows the current and future email addresses for an email change and sends the confirmation when
 * the user accepts it. The page registers itself as a dialog-dismiss listener for the lifetime of
 * its view. Either button disables both buttons, and only a dismissed dialog enables them again.
 * On confirm, both authentication tokens go to the account API's emailChange.confirm, and the
 * result is chained through ProfileFunction.PROFILE. Success goes to
 * ConfirmEmailChangeAction.instance and failure to EmailChangeResultAction.onConfirmFailed.
 */
package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.api.ProfileFunction
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.CustomTypefaceSpan
import com.sellerex.id.util.EmailUtil
import com.sellerex.id.util.appendText
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.then
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class ChangeEmailConfirmPageFragment : ChangeEmailFlowPageFragment(), DialogDismissListener {
    override val headProgress: Int?
        get() = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email_confirm_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is paired with the unregister call in onDestroyView, so dialogDismissed runs only
        // while a view exists for requireView to return; requireView throws when there is no view.
        getMainActivity()?.registerDialogDismissListener(this)
        updateTitleAndSubtitleTextViews()
        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener { onCancelButtonClick(this, it) }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener { onConfirmButtonClick(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    /**
     * Re-reads changeEmailDetails each time the page is about to show, not only when the view is
     * created.
     */
    override fun onTabWillBecomeSelected() {
        updateTitleAndSubtitleTextViews()
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(6510))
    }

    /**
     * Any dismissed dialog enables both buttons again, whichever dialog it was; this is the only
     * place in the file where they are re-enabled.
     */
    override fun dialogDismissed(dialog: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }

    private fun updateTitleAndSubtitleTextViews() {
        // If either address is null, the method returns before touching either text view, so both
        // texts need both emails to be set.
        val currentEmail = changeEmailDetails?.currentEmail ?: return
        val futureEmail = changeEmailDetails?.futureEmail ?: return
        val subtitleTextView: TextView? = requireView().findViewById(R.id.subtitleTextView)
        // The same first element, str, is paired with each formatted address given to setTextKey.
        val str = StringLookup.get(6505)
        if (subtitleTextView != null) {
            val boldStyle = ForegroundColorSpan(resources.getColor(R.color.black, null))
            val formattedEmail = SpannableStringBuilder().appendText(EmailUtil.toLineBreakHintsFormattedEmail(futureEmail), boldStyle, 33)
            subtitleTextView.setTextKey(StringLookup.get(6506), Pair(str, formattedEmail))
        }
        val infoTextView: TextView? = requireView().findViewById(R.id.infoTextView)
        if (infoTextView != null) {
            // getFont must return a font here, because the !! throws if it returns null.
            val boldStyle2 = CustomTypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.supercell_text_android_bd)!!)
            val formattedEmail = SpannableStringBuilder().appendText(EmailUtil.toLineBreakHintsFormattedEmail(currentEmail), boldStyle2, 33)
            infoTextView.setTextKey(StringLookup.get(6507), Pair(str, formattedEmail))
        }
    }

    /**
     * Both tokens must be present; if either is null, an ApiError is thrown here before any
     * request is made.
     */
    private fun changeEmailConfirm() {
        val currentEmailAuthenticationToken = changeEmailDetails?.currentEmailAuthenticationToken
            ?: throw ApiError(StringLookup.get(6502))
        val futureEmailAuthenticationToken = changeEmailDetails?.futureEmailAuthenticationToken
            ?: throw ApiError(StringLookup.get(6502))
        // The subscription is tied to this fragment, with separate success and failure actions.
        SupercellId.sharedServices.accountApi.emailChange.confirm(currentEmailAuthenticationToken, futureEmailAuthenticationToken)
            .then(ProfileFunction.PROFILE)
            .subscribeUiWith(this, ConfirmEmailChangeAction.instance, EmailChangeResultAction.onConfirmFailed)
    }

    companion object {
        @JvmStatic
        fun onCancelButtonClick(fragment: ChangeEmailConfirmPageFragment, view: View) {
            // Both buttons are disabled before the pending change is cleared and back navigation
            // runs, so a second tap cannot repeat either step.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            SupercellId.clearPendingEmailChange()
            fragment.getMainActivity()?.backAction()
        }

        @JvmStatic
        fun onConfirmButtonClick(fragment: ChangeEmailConfirmPageFragment, view: View) {
            // The buttons stay disabled while the confirm request runs, and are enabled again only
            // through dialogDismissed.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false
            fragment.changeEmailConfirm()
        }
    }
}

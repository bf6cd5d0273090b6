/*
 * Shows the user's recovery codes during the enable-account-protection flow, lets the user copy
 * them, and requires confirmation that they were saved before the flow moves on. updateCodes
 * renders the codes from the flow's shared details into a styled label. It runs when the view is
 * created and again whenever the tab is about to be selected. The positive button is dimmed while
 * the saved checkbox is unchecked, and codesSaved checks both the token and the checkbox before
 * calling moveToNext. As on the intro page, a button tap disables both buttons, and
 * dialogDismissed enables them again.
 */
package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import kotlin.math.roundToInt
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.replaceExpressions
import com.sellerex.id.util.appendText
import com.sellerex.id.util.dp
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.setDimmed
import kotlinx.android.synthetic.main.fragment_enable_account_protection_recovery_codes_page.view.*

class EnableAccountProtectionRecoveryCodesPageFragment : EnableAccountProtectionFlowPageFragment(), DialogDismissListener {

    override val headProgress: Int? get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_enable_account_protection_recovery_codes_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, so dialogDismissed can re-enable buttons
        // that a tap disabled.
        getMainActivity()?.registerDialogDismissListener(this)

        updateCodes()

        requireView().negative_button.setOnClickListener { handleCancelClick(this) }
        requireView().positive_button.setOnClickListener { handleConfirmClick(this) }

        requireView().copy_to_clipboard_button.setOnClickListener { handleCopyCodesClick(this, it) }

        requireView().codesSavedCheckBoxRow.setOnClickListener{ handleToggleCodesSavedClick(this) }
        requireView().codesSavedCheckBox.setOnCheckedChangeListener { isChecked ->  requireView().positive_button.setDimmed(!isChecked) }

        requireView().codesSavedInfoButton.setOnClickListener{ handleInfoClick(this, it) }

        requireView().positive_button.setDimmed(!requireView().codesSavedCheckBox.isChecked)
    }

    override fun onTabSelected() {
        SupercellId.sharedServices.analytics.trackView(StringLookup.get(477))

        // show notice
        getMainActivity()?.showErrorMessagePopup(StringLookup.get(478))
    }

    // Rebuilds the label from the current details before the page is shown, so codes set after the
    // view was created appear.
    override fun onTabWillBecomeSelected() {
        updateCodes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        requireView().positive_button.isEnabled = true
        requireView().negative_button.isEnabled = true
    }

    // Dimming does not block the tap, so the checkbox is checked again here. A missing token and
    // an unchecked box each show an error popup and stop before moveToNext.
    private fun codesSaved() {

        val token = details?.recoveryCodesToken
        if (token == null) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(450))
            return
        }

        if (!requireView().codesSavedCheckBox.isChecked) {
            getMainActivity()?.showErrorMessagePopup(StringLookup.get(451))
            return
        }

        details = details?.copy(recoveryCodesToken = token)
        flowFragment?.moveToNext()
    }

    private fun updateCodes() {

        // Without a context there is nothing to render into, and the resources lookups below would
        // fail.
        if (context == null) return

        val codesLabel = requireView().codes_label
        if (codesLabel != null) {

            // If the details or their recoveryCodes are null, builder is null and the label is
            // cleared. An empty list gives an empty label.
            val builder = details?.recoveryCodes?.let { recoveryCodes ->
                val codesBuilder = SpannableStringBuilder()
                // A separator goes before every code except the first. Each code then gets a
                // gray-colored prefix, a plain piece, and its grouped characters.
                recoveryCodes.forEachIndexed { index, element ->
                    if (index > 0) {
                        codesBuilder.append(StringLookup.get(470))
                    }

                    codesBuilder.appendText(StringLookup.get(471), ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.gray60, null)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    codesBuilder.append(StringLookup.get(472))
                    // The code is split into groups of four, joined by a separator; for example
                    // "ABCDEFGHIJ" becomes the groups "ABCD", "EFGH", "IJ".
                    codesBuilder.append(element.chunked(4).joinToString(StringLookup.get(473)))

                }
                codesBuilder
            }
            codesLabel.text = builder
        }
    }

    companion object {
        /** The copy-to-clipboard button's tap, for listeners that hold the page. */
        @JvmStatic
        fun onCopyCodesClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) = handleCopyCodesClick(fragment, view)

        @JvmStatic
        private fun handleInfoClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(464), StringLookup.get(465), StringLookup.get(466))

            // The info dialog is anchored at the tapped button's on-screen frame.
            fragment.getMainActivity()?.showPopupDialog(InfoDialogFragment.newInstance(view.getFrameOnScreen(), R.layout.fragment_enable_account_protection_recovery_codes_page_info_dialog_content))
        }

        @JvmStatic
        private fun handleToggleCodesSavedClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment) {
            // Toggling fires the checkbox listener, so tapping anywhere in the row also updates
            // the dimming.
            fragment.requireView().codesSavedCheckBox.toggle()
        }

        @JvmStatic
        private fun handleCancelClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment) {
            fragment.requireView().positive_button.isEnabled = false
            fragment.requireView().negative_button.isEnabled = false

            // Cancelling drops the pending account protection change before navigating back.
            SupercellId.clearPendingAccountProtectionModification()

            fragment.getMainActivity()?.backAction()
        }

        @JvmStatic
        private fun handleConfirmClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment) {
            fragment.requireView().positive_button.isEnabled = false
            fragment.requireView().negative_button.isEnabled = false
            fragment.codesSaved()
        }

        @JvmStatic
        private fun handleCopyCodesClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) {
            try {
                // If there is no activity or the service is not a ClipboardManager, the code
                // throws. The catch below turns that into an error popup.
                val clip = fragment.getMainActivity()?.getSystemService(StringLookup.get(453)) as? ClipboardManager
                        ?: throw Exception()

                // Uses the same four-character grouping as the label, with its own separators; the
                // result is null when there are no codes.
                val codes = fragment.details?.recoveryCodes?.map { it.chunked(4).joinToString(StringLookup.get(454)) }?.joinToString(StringLookup.get(455))

                // The clip label is a local asset string, or a fixed fallback when that asset is
                // missing.
                clip.setPrimaryClip(ClipData.newPlainText(SupercellId.sharedServices.localAssets.instantString(StringLookup.get(456))
                        ?: StringLookup.get(457),

                        SupercellId.sharedServices.localAssets.instantString(StringLookup.get(458))
                                ?.takeIf { it.contains(StringLookup.get(459), false) }
                                ?.replaceExpressions { _ -> codes }
                                ?: codes
                    )
                )

                // The confirmation popup is anchored at the button frame, inset by 12 dp on each
                // horizontal side, and dismisses itself after 2000 ms.
                fragment.getMainActivity()?.showPopupDialog(InfoDialogFragment.newInstance(view.getFrameOnScreen().apply { inset(12.dp.roundToInt(), 0) }, R.layout.fragment_enable_account_protection_recovery_codes_page_copied_dialog_content, autoDismissAfter = 2000L))

            } catch (e: Exception) {
                fragment.getMainActivity()?.showErrorMessagePopup(StringLookup.get(461))
            }
        }

        // The page's clicks in the static forms the click listeners call.

        @JvmStatic
        fun onInfoClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) = handleInfoClick(fragment, view)

        @JvmStatic
        fun onToggleCodesSavedClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) =
            handleToggleCodesSavedClick(fragment)

        @JvmStatic
        fun onCancelClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) = handleCancelClick(fragment)

        @JvmStatic
        fun onConfirmClick(fragment: EnableAccountProtectionRecoveryCodesPageFragment, view: View) = handleConfirmClick(fragment)
    }
}

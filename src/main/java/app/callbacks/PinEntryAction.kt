package app.callbacks

import com.sellerex.id.R
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * Follows the PIN as it is typed on the deactivation flow's email PIN page (kind 0, the one page
 * that uses it): the submit button stays dimmed until the PIN is complete. The text is not read.
 */
internal class PinEntryAction(
    private val page: DeactivateAccountProtectionEnterEmailPinPageFragment,
    private val kind: Int
) : (PinEntryView, CharSequence) -> Unit {

    override fun invoke(pinEntryView: PinEntryView, text: CharSequence) {
        page.view?.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)?.setDimmed(!pinEntryView.isPinComplete())
    }
}

/*
 * Listens for PIN text changes and keeps a page's submit button dimmed until the PIN entry view
 * reports a complete PIN. Mode 0 targets the account-protection phone-PIN page's positive button.
 * Other modes target the young-player login page's OK button.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.R
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterPinPageFragment
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class PinEntryListener(val fragment: FlowPageFragment, val mode: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        updateSubmitButton(p1 as PinEntryView, p2 as CharSequence)
        return Unit
    }

    /**
     * Completeness is read from the view, not from the text. view!! throws if the fragment's view
     * is already gone.
     */
    fun updateSubmitButton(pinEntryView: PinEntryView, @Suppress("UNUSED_PARAMETER") text: CharSequence) {
        when (mode) {
            0 -> (fragment as EnableAccountProtectionEnterPhonePinPageFragment)
                    .view!!.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setDimmed(!pinEntryView.isPinComplete)
            else -> (fragment as YoungPlayerLoginEnterPinPageFragment)
                    .view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!pinEntryView.isPinComplete)
        }
    }
}

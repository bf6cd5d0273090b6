/*
 * Dims the current-email PIN page's positive button whenever the PIN is incomplete and undims it
 * once complete; only isPinComplete is read, and the changed text argument is ignored.
 */
package com.sellerex.id.ui.changeemail

import com.sellerex.id.R
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class CurrentEmailPinChangedListener(private val fragment: ChangeEmailCurrentEmailEnterPinPageFragment) :
    Function2<PinEntryView, CharSequence, Unit> {

    override fun invoke(pinEntryView: PinEntryView, text: CharSequence) {
        fragment.view!!.findViewById<WidthAdjustingMultilineButton>(
            R.id.positive_button
        ).setDimmed(!pinEntryView.isPinComplete)
    }
}

/*
 * Creates a new current-email PIN page fragment on each call.
 */
package com.sellerex.id.ui.changeemail

internal object ChangeEmailCurrentEmailPageFactory : () -> ChangeEmailCurrentEmailEnterPinPageFragment {
    override fun invoke() = ChangeEmailCurrentEmailEnterPinPageFragment()
}

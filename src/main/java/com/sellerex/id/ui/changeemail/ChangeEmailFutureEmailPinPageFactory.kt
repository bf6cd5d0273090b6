/*
 * Creates a new future-email PIN page fragment on each call.
 */
package com.sellerex.id.ui.changeemail

internal object ChangeEmailFutureEmailPinPageFactory : () -> ChangeEmailFutureEmailEnterPinPageFragment {
    override fun invoke() = ChangeEmailFutureEmailEnterPinPageFragment()
}

/*
 * Creates a new change-email completion page fragment on each call.
 */
package com.sellerex.id.ui.changeemail

internal object ChangeEmailCompletePageFactory : () -> ChangeEmailCompletePageFragment {
    override fun invoke() = ChangeEmailCompletePageFragment()
}

/*
 * A single shared callback, reached through instance, that clears the pending email change and
 * then advances the confirm page's flow; the second argument is ignored.
 */
package com.sellerex.id.ui.changeemail

import com.sellerex.id.SupercellId

internal class ConfirmEmailChangeAction : Function2<ChangeEmailConfirmPageFragment, Any?, Unit> {

    companion object {
        val instance = ConfirmEmailChangeAction()
    }

    override fun invoke(fragment: ChangeEmailConfirmPageFragment, promise: Any?) {
        SupercellId.clearPendingEmailChange()

        fragment.changeEmailFlowFragment?.moveToNext()
    }
}

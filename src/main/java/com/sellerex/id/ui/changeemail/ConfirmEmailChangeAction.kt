package com.sellerex.id.ui.changeemail

import app.concurrency.Promise
import com.sellerex.id.SupercellId

internal class ConfirmEmailChangeAction : Function2<ChangeEmailConfirmPageFragment, Promise<*>, Unit> {

    companion object {
        val instance = ConfirmEmailChangeAction()
    }

    /**
     * The pending change is cleared before advancing, so the next page no longer sees it. The
     * promise argument is not read.
     */
    override fun invoke(fragment: ChangeEmailConfirmPageFragment, promise: Promise<*>) {
        SupercellId.clearPendingEmailChange()

        fragment.changeEmailFlowFragment?.moveToNext()
    }
}

package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.NewGameTransitionCoordinator
import app.concurrency.j0_2

private fun ConfirmResultHandler.Companion.transitionFailureAction(): (NewGameTransitionCoordinator, Exception) -> Unit {
    return {
        newGameFlowFragment: NewGameTransitionCoordinator, _: Exception ->
        newGameFlowFragment.startTransition.j(Unit)
    }
}

private fun ConfirmResultHandler.Companion.confirmResultAction(): (EnableAccountProtectionConfirmPageFragment, j0_2) -> Unit {
    return {
        pageFragment: EnableAccountProtectionConfirmPageFragment, _: j0_2 ->
        SupercellId.clearPendingAccountProtectionModification()
        pageFragment.flowFragment?.moveToNext()
        Unit
    }
}

/**
 * Mode 0 handles a confirmed result and any other mode a transition failure. The j0_2 value is
 * never read.
 */
class ConfirmResultHandler(val mode: Int): (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> confirmResultAction()(p1 as EnableAccountProtectionConfirmPageFragment, p2 as j0_2)
            else -> transitionFailureAction()(p1 as NewGameTransitionCoordinator, p2 as Exception)
        }
        return Unit
    }

    companion object {
        @JvmField
        val confirmed = ConfirmResultHandler(0)

        @JvmField
        val transitionFailed = ConfirmResultHandler(1)
    }
}

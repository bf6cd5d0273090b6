/*
 * Reacts to the outcome of the confirm step. On success it clears the pending account-protection
 * change and advances the flow. On the failure path it ignores the exception and passes Unit to
 * the coordinator's startTransition.j.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.profile.NewGameTransitionCoordinator

private fun ConfirmResultHandler.Companion.transitionFailureAction(): (NewGameTransitionCoordinator, Exception) -> Unit {
    return {
        newGameFlowFragment: NewGameTransitionCoordinator, _: Exception ->
        newGameFlowFragment.startTransition.j(Unit)
    }
}

private fun ConfirmResultHandler.Companion.confirmResultAction(): (EnableAccountProtectionConfirmPageFragment, IdProfile) -> Unit {
    return {
        pageFragment: EnableAccountProtectionConfirmPageFragment, _: IdProfile ->
        SupercellId.clearPendingAccountProtectionModification()
        pageFragment.flowFragment?.moveToNext()
        Unit
    }
}

/**
 * Mode 0 handles a confirmed result and any other mode a transition failure. The confirmed
 * profile is never read.
 */
class ConfirmResultHandler(val mode: Int): (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> confirmResultAction()(p1 as EnableAccountProtectionConfirmPageFragment, p2 as IdProfile)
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

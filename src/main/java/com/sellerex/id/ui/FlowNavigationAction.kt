/*
 * Runs one of three navigation steps chosen by kind, exposed as shared function objects that take
 * two arguments and use only the first. Kind 0 animates a back stack change, kind 1 advances the
 * token login flow, and any other kind finishes young player registration before advancing that
 * flow.
 */
package com.sellerex.id.ui

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterPinPageFragment

class FlowNavigationAction(
    val kind: Int
) : (Any, Any) -> Unit {

    override operator fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                p1 as BackStack
                p1.animateChangeCallback()
            }
            1 -> {
                p1 as TokenLoginConfirmPageFragment
                p1.loginFlowFragment?.moveToNext()
            }
            else -> {
                p1 as YoungPlayerRegisterEnterPinPageFragment
                // Registration state is cleared and shared services refreshed before the flow
                // advances, and moveToNext is skipped when registerFlowFragment is null.
                SupercellId.clearPendingRegistration()
                SupercellId.updateSharedServices()
                SupercellId.sharedServices.validatedGameAccountNickname
                p1.registerFlowFragment?.moveToNext()
            }
        }
    }

    companion object {

        @JvmField
        val animateBackStack = FlowNavigationAction(0)

        @JvmField
        val tokenLoginNext = FlowNavigationAction(1)

        @JvmField
        val youngPlayerRegisterNext = FlowNavigationAction(2)
    }
}

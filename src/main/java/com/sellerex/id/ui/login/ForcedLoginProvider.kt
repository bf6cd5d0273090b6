/*
 * Reports whether the flow's back stack entry asks for a forced login, and gives false when the
 * entry is null.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.backStackEntry

internal class ForcedLoginProvider(private val flowFragment: LoginFlowFragment) : (() -> Boolean) {
    override fun invoke(): Boolean {
        return (flowFragment.backStackEntry() as LoginFlowFragment.BackStackEntry?)?.forcedLogin ?: false
    }
}

/*
 * Builds a new page for the given kind: 0 gives the login intro page, and any other value gives
 * the register enter-email page.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.register.RegisterEnterEmailPageFragment

internal class LoginPageFactory(private val kind: Int) : (() -> FlowPageFragment) {
    override fun invoke(): FlowPageFragment {
        return when (kind) {
            0 -> LoginIntroPageFragment()
            else -> RegisterEnterEmailPageFragment()
        }
    }

    /**
     * Shared instances for kinds 0 and 1.
     */
    companion object {
        val introPageFactory = LoginPageFactory(0)
        val registerEmailPageFactory = LoginPageFactory(1)
    }
}

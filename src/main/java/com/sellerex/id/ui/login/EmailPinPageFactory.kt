/*
 * Builds a new page for the given kind: 0 gives the login enter-email page, and any other value
 * gives the register enter-PIN page.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment

internal class EmailPinPageFactory(private val kind: Int) : (() -> FlowPageFragment) {
    override fun invoke(): FlowPageFragment {
        return when (kind) {
            0 -> LoginEnterEmailPageFragment()
            else -> RegisterEnterPinPageFragment()
        }
    }

    /**
     * Shared instances cover both kinds, so callers need not build their own.
     */
    companion object {
        val emailPageFactory = EmailPinPageFactory(0)
        val registerPinPageFactory = EmailPinPageFactory(1)
    }
}

/*
 * Builds a new page for the given kind: 0 gives the login enter-PIN page, and any other value
 * gives the register done page.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.register.RegisterDonePageFragment

internal class PinDonePageFactory(private val kind: Int) : (() -> FlowPageFragment) {
    override fun invoke(): FlowPageFragment {
        return when (kind) {
            0 -> LoginEnterPinPageFragment()
            else -> RegisterDonePageFragment()
        }
    }

    /**
     * Shared instances for kinds 0 and 1.
     */
    companion object {
        val pinPageFactory = PinDonePageFactory(0)
        val registerDonePageFactory = PinDonePageFactory(1)
    }
}

/*
 * Supplies a new login confirm page each time the flow asks for one.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.ui.FlowPageFragment
internal object ConfirmPageFactory : (() -> FlowPageFragment) {
    override fun invoke(): FlowPageFragment {
        return LoginConfirmPageFragment()
    }
}

/*
 * Each invoke returns a new EnableAccountProtectionConfirmPageFragment, and the shared instance
 * can be passed as a plain () -> FlowPageFragment page factory.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment
private fun ConfirmPageFactory.Companion.instance(): () -> FlowPageFragment {
    return {
        EnableAccountProtectionConfirmPageFragment()
    }
}

class ConfirmPageFactory : () -> FlowPageFragment {
    override fun invoke(): FlowPageFragment {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = ConfirmPageFactory()
    }
}

/*
 * Each invoke returns a new EnableAccountProtectionEnterPhonePageFragment, and the shared instance
 * can be passed as a plain () -> FlowPageFragment page factory.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment

private fun EnterPhonePageFactory.Companion.instance(): () -> FlowPageFragment {
    return {
        EnableAccountProtectionEnterPhonePageFragment()
    }
}

class EnterPhonePageFactory: () -> FlowPageFragment  {
    override fun invoke(): FlowPageFragment {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = EnterPhonePageFactory()
    }
}

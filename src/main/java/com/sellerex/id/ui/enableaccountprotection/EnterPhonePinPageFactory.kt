/*
 * Each invoke returns a new EnableAccountProtectionEnterPhonePinPageFragment, and the shared
 * instance can be passed as a plain () -> FlowPageFragment page factory.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment

private fun EnterPhonePinPageFactory.Companion.instance(): () -> FlowPageFragment {
    return {
        EnableAccountProtectionEnterPhonePinPageFragment()
    }
}

class EnterPhonePinPageFactory : () -> FlowPageFragment {
    override fun invoke(): FlowPageFragment {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = EnterPhonePinPageFactory()
    }
}

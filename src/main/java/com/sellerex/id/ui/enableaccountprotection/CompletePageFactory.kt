/*
 * Each invoke returns a new EnableAccountProtectionCompletePageFragment, and the shared instance
 * can be passed as a plain () -> FlowPageFragment page factory.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment

private fun CompletePageFactory.Companion.instance(): () -> FlowPageFragment {
    return {
        EnableAccountProtectionCompletePageFragment()
    }
}

class CompletePageFactory: () -> FlowPageFragment {
    override fun invoke(): FlowPageFragment {
        return instance()()
    }

    companion object {
        @JvmField
        val shared = CompletePageFactory()
    }
}

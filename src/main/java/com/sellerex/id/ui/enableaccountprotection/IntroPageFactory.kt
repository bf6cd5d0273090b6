/*
 * Builds a new page fragment on each invoke, chosen by mode. Mode 0 yields the account-protection
 * intro page, and any other mode yields the young-player login PIN page. The companion's two
 * instances fix those modes so callers can pass them as plain page factories.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterPinPageFragment

private fun IntroPageFactory.Companion.youngPlayerPinPageFactory(): () -> FlowPageFragment {
    return { YoungPlayerLoginEnterPinPageFragment() }
}

private fun IntroPageFactory.Companion.introPageFactory(): () -> FlowPageFragment {
    return { EnableAccountProtectionIntroPageFragment() }
}

class IntroPageFactory(val mode: Int): () -> FlowPageFragment {
    override fun invoke(): FlowPageFragment {
        val factory = when (mode) {
            0 -> introPageFactory()
            else -> youngPlayerPinPageFactory()
        }
        return factory()
    }

    companion object {
        @JvmField
        val introPage = IntroPageFactory(0)

        @JvmField
        val youngPlayerPinPage = IntroPageFactory(1)
    }
}

package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterPinPageFragment

private fun IntroPageFactory.Companion.youngPlayerPinPageFactory(): () -> Any {
    return { YoungPlayerLoginEnterPinPageFragment() }
}

private fun IntroPageFactory.Companion.introPageFactory(): () -> Any {
    return { EnableAccountProtectionIntroPageFragment() }
}

/**
 * Every call builds a new fragment. Mode 0 gives the intro page and any other mode the young
 * player PIN page.
 */
class IntroPageFactory(val mode: Int): () -> Any {
    override fun invoke(): Any {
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

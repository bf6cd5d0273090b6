package com.sellerex.id.ui.youngplayer.login

/**
 * Creates a new intro page fragment on each call, as a no-argument function.
 */
internal object IntroPageFactory : Function0<YoungPlayerLoginIntroPageFragment> {
    override fun invoke(): YoungPlayerLoginIntroPageFragment {
        return YoungPlayerLoginIntroPageFragment()
    }
}

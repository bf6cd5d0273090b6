package com.sellerex.id.ui.youngplayer.login

/**
 * Creates a new email entry page fragment on each call, as a no-argument function.
 */
internal object EnterEmailPageFactory : Function0<YoungPlayerLoginEnterEmailPageFragment> {
    override fun invoke(): YoungPlayerLoginEnterEmailPageFragment {
        return YoungPlayerLoginEnterEmailPageFragment()
    }
}

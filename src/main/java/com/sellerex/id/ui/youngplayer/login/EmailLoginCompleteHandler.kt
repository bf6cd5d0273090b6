/*
 * Records a pending email login with the remember choice and tracks an analytics event whose last
 * argument depends on that choice. It then copies both values onto the email page and advances the
 * login flow.
 */
package com.sellerex.id.ui.youngplayer.login

import com.sellerex.id.SupercellId
import nativebridge.Defaults

internal class EmailLoginCompleteHandler(private val email: String, private val remember: Boolean) : Function2<YoungPlayerLoginEnterEmailPageFragment, Boolean, Unit> {
    override fun invoke(fragment: YoungPlayerLoginEnterEmailPageFragment, result: Boolean) {
        SupercellId.setPendingLoginWithEmail(email, remember)

        SupercellId.sharedServices.analytics.trackEvent(Defaults.string(7374), Defaults.string(7375), if (remember) Defaults.string(7376) else Defaults.string(7377))

        fragment.email = email
        fragment.remember = remember

        fragment.loginFlowFragment?.moveToNext()
    }
}

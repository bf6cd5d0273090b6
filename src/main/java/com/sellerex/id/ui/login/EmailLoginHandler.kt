package com.sellerex.id.ui.login

import com.sellerex.id.SupercellId
import app.nativebridge.e_2

internal class EmailLoginHandler(val email: String, val remember: Boolean) : (LoginEnterEmailPageFragment, Boolean) -> Unit {
    override fun invoke(fragment: LoginEnterEmailPageFragment, light: Boolean) {
        // The pending login is saved first. If there is no flow fragment, the fields are still set
        // but the page stays.
        SupercellId.setPendingLoginWithEmail(email, remember)
        SupercellId.sharedServices.analytics.trackEvent(e_2.a(7581), e_2.a(7582), if (remember) e_2.a(7583) else e_2.a(7584))
        fragment.email = email
        fragment.remember = remember
        fragment.loginFlowFragment?.moveToNext()
    }
}

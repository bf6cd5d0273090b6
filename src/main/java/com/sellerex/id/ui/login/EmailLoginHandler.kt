/*
 * Handles a submitted email on the enter-email page. It records the email and the remember choice
 * as a pending login, logs an analytics event, copies both values onto the page, and then advances
 * the login flow.
 */
package com.sellerex.id.ui.login

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId

internal class EmailLoginHandler(val email: String, val remember: Boolean) : (LoginEnterEmailPageFragment, Boolean) -> Unit {
    override fun invoke(fragment: LoginEnterEmailPageFragment, light: Boolean) {
        SupercellId.setPendingLoginWithEmail(email, remember)
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(7581), StringLookup.get(7582), if (remember) StringLookup.get(7583) else StringLookup.get(7584))
        fragment.email = email
        fragment.remember = remember
        // If the page has no login flow fragment, the flow does not advance.
        fragment.loginFlowFragment?.moveToNext()
    }
}

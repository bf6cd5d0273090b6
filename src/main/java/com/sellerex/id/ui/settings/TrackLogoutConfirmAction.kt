/*
 * Records an analytics event when the logout confirmation dialog invokes this callback; the dialog
 * passed in is not used.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.LogoutConfirmDialogFragment

class TrackLogoutConfirmAction : Function1<LogoutConfirmDialogFragment, Unit> {

    override fun invoke(fragment: LogoutConfirmDialogFragment) {
        // The three event strings are looked up from StringLookup on every call, not cached in the
        // shared instance.
        SupercellId.getSharedServices().analytics.trackEvent(
                StringLookup.get(3720),
                StringLookup.get(3721),
                StringLookup.get(3722),
                null,
                true
        )
    }

    companion object {
        val instance = TrackLogoutConfirmAction()
    }
}

package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.LogoutConfirmDialogFragment

class TrackLogoutConfirmAction : Function1<LogoutConfirmDialogFragment, Unit> {

    override fun invoke(fragment: LogoutConfirmDialogFragment) {
        // Records one analytics event per call. The dialog argument is unused, so the shared
        // instance serves every dialog.
        SupercellId.getSharedServices().analytics.trackEvent(
                gwy.e_2.a(3720),
                gwy.e_2.a(3721),
                gwy.e_2.a(3722),
                null,
                true
        )
    }

    companion object {
        val instance = TrackLogoutConfirmAction()
    }
}

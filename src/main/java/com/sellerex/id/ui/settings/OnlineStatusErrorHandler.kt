/*
 * Handles a failed online-status change by showing the error, then resetting the switch to the
 * state stored on the server.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.view.Switch

class OnlineStatusErrorHandler(private val fragment: SettingsGeneralTabFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        val mainActivity = fragment.getMainActivity()
        mainActivity?.showErrorMessagePopup(e)

        // A missing profile or a null status counts as forced offline, so the switch falls back to
        // unchecked.
        val isForcedOffline = SupercellId.getSharedServices().profile.state?.profileFromServer?.forcedOfflineStatus != false
        (fragment.view?.findViewById(R.id.onlineStatusSwitch) as Switch?)?.setChecked(!isForcedOffline)
    }
}

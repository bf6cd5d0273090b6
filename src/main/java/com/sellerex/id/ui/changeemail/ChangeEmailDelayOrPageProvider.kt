/*
 * Provides the factory for the future-email page and the delay before notifications are dismissed
 * automatically.
 */
package com.sellerex.id.ui.changeemail

import com.sellerex.id.SupercellId
import com.sellerex.id.util.RemoteConfigurationKey

internal object ChangeEmailDelayOrPageProvider {

    val futureEmailPageFactory: () -> ChangeEmailEnterFutureEmailPageFragment = {
        ChangeEmailEnterFutureEmailPageFragment()
    }

    /**
     * Reads the remote value on each call; when it is unset, 15000 is used.
     */
    val notificationDelayProvider: () -> Long = {
        SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.NOTIFICATION_AUTO_DISMISS_DELAY) ?: 15000L
    }
}

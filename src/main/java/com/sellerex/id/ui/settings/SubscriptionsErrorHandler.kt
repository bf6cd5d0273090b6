/*
 * Provides a shared error callback that converts an exception into a normalized error and stores
 * it on the subscriptions fragment.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.util.NormalizedError

class SubscriptionsErrorHandler : Function2<SettingsSubscriptionsTabFragment, Exception, Unit> {

    override fun invoke(fragment: SettingsSubscriptionsTabFragment, e: Exception) {
        fragment.error = NormalizedError.from(e)
    }

    companion object {
        val instance = SubscriptionsErrorHandler()
    }
}

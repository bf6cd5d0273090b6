/*
 * Wraps one in-game settings write as a thunk, so the API call happens only when it is invoked,
 * not at construction.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSubscriptions
import kotlinx.coroutines.Deferred

class IngameSettingsUpdater(private val enabled: Boolean) : () -> Deferred<IdSubscriptions> {
    override fun invoke(): Deferred<IdSubscriptions> {
        return SupercellId.getSharedServices().ingameSettingsApi.setSettings(enabled)
    }
}

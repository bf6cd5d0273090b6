/*
 * Builds a deferred profile update for online visibility. The flag is inverted, so online true
 * sends forcedOfflineStatus false.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSetProfileResponse
import kotlinx.coroutines.Deferred

class SetForcedOfflineAction(private val online: Boolean) : () -> Deferred<IdSetProfileResponse> {
    override fun invoke(): Deferred<IdSetProfileResponse> {
        return SupercellId.getSharedServices().profile.setProfile(forcedOfflineStatus = !online)
    }
}

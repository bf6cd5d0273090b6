/*
 * Wraps the incoming friend request setting as a thunk that starts the profile update only when
 * invoked, returning the deferred server response without waiting on it.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSetProfileResponse
import kotlinx.coroutines.Deferred

class SetProfileOptionAction(private val enabled: Boolean) : () -> Deferred<IdSetProfileResponse> {
    override fun invoke(): Deferred<IdSetProfileResponse> {
        // Inverted: enabling the option sets blockIncomingFriendRequests to false.
        return SupercellId.getSharedServices().profile.setProfile(blockIncomingFriendRequests = !enabled)
    }
}

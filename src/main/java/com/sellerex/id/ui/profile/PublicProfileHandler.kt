/*
 * Callbacks for the profile screens. One refreshes the profile's counters after friends data
 * changes. One cancels a friend request once the confirm dialog is accepted. One stores a freshly
 * loaded public profile.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.storage.FriendsStorage

private class PublicProfileHandler(private val profileFragment: ProfileFragment) : (Either<IdFriends, List<Exception>>?) -> Unit {

    /**
     * Every friends result, including null or a failure, refreshes both counters; the payload
     * itself is never read.
     */
    override fun invoke(p1: Either<IdFriends, List<Exception>>?) {
        profileFragment.updateMessagesCount()
        profileFragment.updateUnseenIngameFriendsCount()
    }

}

internal class FriendRequestCancelHandler(private val publicProfileFragment: PublicProfileFragment) : (ConfirmDialogFragment) -> Unit {

    override fun invoke(p1: ConfirmDialogFragment) {
        // The analytics event is tracked first, and the friend request is cancelled after it.
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4611), StringLookup.get(4612), StringLookup.get(4613))
        publicProfileFragment.cancelFriendRequest()
    }

}

internal class PublicProfileUpdater(private val friendsStorage: FriendsStorage) : (IdPublicProfile) -> Unit {

    override fun invoke(profile: IdPublicProfile) {
        // Without websocket presence, the profile's own presence is stored instead
        if (!SupercellId.sharedServices.configuration.webSocketPresenceEnable && profile.account is IdSocialAccount.Scid) {
            // A profile with no presence passes a null status to the presence update.
            SupercellId.sharedServices.presences.update(
                (profile.account as IdSocialAccount.Scid).scid,
                profile.presence?.asIdPresenceStatus
            )
        }
        // The profile is stored in every case, after any presence update, inside a one-element
        // list.
        friendsStorage.updatePublicProfiles(listOf(profile))
    }

}

package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends

// Requests profiles for the in-game friends that are not yet friends or invited
object IngameFriendsFilterLambda : Function1<IdFriends, Any?> {
    override fun invoke(friends: IdFriends): Any? {
        val ingameFriends = SupercellId.ingameFriends
        val socialApi = SupercellId.sharedServices.socialApi
        // Friends are excluded by account against alreadyFriendsOrSent. An empty result is still
        // passed to getIngameFriends.
        return ingameFriends
                .filter { !friends.alreadyFriendsOrSent.contains(it.account) }
                .let(socialApi::getIngameFriends)
    }
}

/*
 * Takes the current friends data and removes from the in-game friend list every account that is
 * already a friend or has a sent invite. It passes the remaining list to the social API's in-game
 * friends call and returns that call's result.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriendRequestSentToAppAccount
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdSocialAccount

class IngameFriendsFetcher : (Any?) -> Any? {
    companion object {
        @JvmField val instance = IngameFriendsFetcher()
    }
    override fun invoke(value: Any?): Any? {
        val friends = value as IdFriends
        val ingameFriends = SupercellId.getIngameFriends()

        // Friends and sent invites become Scid accounts, and invites sent to app accounts become
        // AppAccount entries, so both kinds can be matched against each in-game friend's account.
        val socialAccounts = (mutableListOf<IdFriendInfo>() +
                friends.sentInvites +
                friends.friends).map {
            IdSocialAccount.Scid(it.account)
        } + (mutableListOf<IdFriendRequestSentToAppAccount>() +
                friends.sentInvitesToAppAccount).map {
            IdSocialAccount.AppAccount(it.account)
        }

        // A set turns each filter check into a hash lookup, not a list scan.
        val blacklisted = socialAccounts.toSet()

        val mergedIngameFriends = ingameFriends
                .filter { !blacklisted.contains(it.account) }

        return SupercellId.getSharedServices().socialApi.getIngameFriends(mergedIngameFriends)
    }
}

package com.sellerex.id.model

import com.sellerex.id.IdIngameFriend
import org.json.JSONArray

/**
 * A friend of the game (from the game's own friend list) with the public profile the social
 * servers gave for its account.
 */
data class IdIngameFriendInfo(
    val appAccount: String,
    val username: String?,
    val realname: String?,
    val imageUrl: String?,
    val isFacebookFriend: Boolean,
    val profile: IdPublicProfilePartial
) {
    companion object {
        /**
         * Keeps the order of friends. A friend whose account has no profile in the answer gets
         * one holding only its account; of two profiles of one account the last wins.
         */
        fun fromProfiles(friends: List<IdIngameFriend>, profiles: List<JSONArray>): List<IdIngameFriendInfo> {
            val byAccount = profiles.flatMap(IdPublicProfilePartial.Companion::parse).associateBy { it.account }
            return friends.map {
                IdIngameFriendInfo(
                    it.appAccount,
                    it.username,
                    it.realname,
                    it.imageUrl,
                    it.isFacebookFriend,
                    byAccount[it.account] ?: IdPublicProfilePartial(it.account)
                )
            }
        }
    }
}

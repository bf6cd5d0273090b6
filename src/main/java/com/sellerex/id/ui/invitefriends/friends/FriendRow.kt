/*
 * A list row for one in-game friend, built from the in-game names and a partial public profile.
 * The display name and game nickname are derived once, when the row is constructed, while tag is
 * read from the profile on every access. Rows are matched by app account and redrawn only when the
 * shown names, the seen flag, the relationship or the request-blocking flag change.
 */
package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.R
import com.sellerex.id.model.IdPublicProfilePartial
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.Row

data class FriendRow(
        val appAccount: String,
        val username: String?,
        val realname: String?,
        val imageUrl: String?,
        val isFacebookFriend: Boolean,
        val profile: IdPublicProfilePartial,
        val seen: Boolean = false
) : Row {

    /**
     * Two rows with the same appAccount are the same item even if seen or the profile differ;
     * areContentsTheSame decides whether it is redrawn.
     */
    override fun isTheSame(row: Row) = row is FriendRow && row.appAccount == appAccount

    /**
     * These initializers run in the constructor, so copy(seen = ...) recomputes them too.
     */
    val account: IdSocialAccount = profile.account
    // Accounts with a Supercell ID show their profile name, others fall back to the in-game names
    val name = if (account.scid != null) profile.name else (realname ?: username)
    val tag get() = profile.account.tag
    /**
     * With a Supercell ID named "Ann" and username "ann99", the nickname is "ann99"; without one,
     * realname null and username "bob" give name "bob" and no nickname.
     */
    val gameNickname = if (name != username) username else null

    /**
     * Image URL, Facebook flag and tag are not compared, so a change in those alone does not mark
     * the content as changed.
     */
    override fun areContentsTheSame(row: Row) = row is FriendRow
            && name == row.name
            && gameNickname == row.gameNickname
            && seen == row.seen
            && profile.relationship == row.profile.relationship
            && profile.blockIncomingFriendRequests == row.profile.blockIncomingFriendRequests

    override val layoutResId = R.layout.fragment_ingame_friends_list_item_friend
}

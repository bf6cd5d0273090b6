/*
 * FriendRow is the list row for one friend on the invite-to-play screen, carrying the friend's
 * info plus game nickname, score and digit count. The two row checks split the work: isTheSame
 * matches rows by account, while areContentsTheSame compares the shown fields.
 */
package com.sellerex.id.ui.ingame.invite

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.util.Row

data class FriendRow(val friend: IdFriendInfo, val gameNickname: String?, val score: Int?, val scoreDigits: Int) : Row {
    /**
     * name and image are copied once at construction, while account and tag read friend on each
     * access.
     */
    val name = friend.name
    val image = friend.image
    val account get() = friend.account
    val tag get() = account.tag

    override val layoutResId = R.layout.fragment_ingame_invite_to_play_list_item

    /**
     * Compares only the displayed values, and a row of any other type never matches.
     */
    override fun areContentsTheSame(row: Row) : Boolean {
        if (row !is FriendRow) {
            return false
        }

        return row.name == name
                && row.image == image
                && row.gameNickname == gameNickname
                && row.score == score
                && row.scoreDigits == scoreDigits
    }

    override fun isTheSame(row: Row) = row is FriendRow
            && row.account == account

    /**
     * The text is assembled from looked-up string pieces placed around each field and closed with
     * ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder(StringLookup.get(5295))
                .append(friend)
                .append(StringLookup.get(5296))
                .append(gameNickname)
                .append(StringLookup.get(5297))
                .append(score)
                .append(StringLookup.get(5298))

        return builder.append(scoreDigits).append(')').toString()
    }
}

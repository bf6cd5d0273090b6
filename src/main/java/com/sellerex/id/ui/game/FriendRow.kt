/*
 * Holds one friend's entry in a game ranking. Name and score are exposed through RankingRow so
 * createRankingRows can sort on them, and scoreDigits is filled in afterwards with the width of
 * the ranking's widest score.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row

data class FriendRow(
        val account: AccountId,
        override val name: String?,
        val image: ProfileImage,
        val relationship: IdRelationshipStatus,
        val gameNickname: String?,
        override val score: Int?,
        val scoreDigits: Int
): RankingRow {
    val tag: String get() = account.tag

    override val layoutResId: Int get() = R.layout.fragment_game_list_friend

    /**
     * Rows match by account alone, so a friend whose score changes stays the same row with
     * different contents.
     */
    override fun isTheSame(row: Row): Boolean {
        return row is FriendRow && row.account == account
    }

    override fun areContentsTheSame(row: Row): Boolean {
        if (row !is FriendRow) {
            return false
        }

        // Compares every field except account, which isTheSame has already compared.
        return row.name == name
                && row.image == image
                && row.relationship == relationship
                && row.gameNickname == gameNickname
                && row.score == score
                && row.scoreDigits == scoreDigits
    }
}

/*
 * Holds the player's own entry in a game ranking: account, name, image, in-game nickname, score,
 * and the shared digit width used to pad scores.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.util.Row

data class OwnRow(
        val account: IdSocialAccount,
        override val name: String?,
        val image: MyProfileImage,
        val gameNickname: String?,
        override val score: Int?,
        val scoreDigits: Int
): RankingRow {
    val tag: String get() = account.tag

    override val layoutResId: Int get() = R.layout.fragment_game_list_own

    /**
     * Any OwnRow counts as the same row, since createRankingRows builds at most one.
     */
    override fun isTheSame(row: Row): Boolean {
        return row is OwnRow
    }

    override fun areContentsTheSame(row: Row): Boolean {
        if (row !is OwnRow) {
            return false
        }

        // Compares every field except account.
        return row.name == name
                && row.image == image
                && row.gameNickname == gameNickname
                && row.score == score
                && row.scoreDigits == scoreDigits
    }
}

/*
 * Turns the loaded friend infos into ranking rows through the fragment, keeping the friends and
 * sort key it was built with. RankingRowsFallback builds the same rows with an empty list instead.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.model.IdFriendInfo

class RankingRowsMapper(
    val fragment: GameFragment,
    val friends: List<IdFriendInfo>,
    val sortKey: String,
) : (Any) -> Any? {
    override fun invoke(friendInfoResult: Any): Any? {
        val friendInfoList = friendInfoResult as List<IdFriendInfo>
        return fragment.createRankingRows(friends, friendInfoList, sortKey)
    }
}

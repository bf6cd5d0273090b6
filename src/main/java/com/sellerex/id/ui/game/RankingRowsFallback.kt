package com.sellerex.id.ui.game

import com.sellerex.id.model.IdFriendInfo

// Builds the ranking rows without rankings when loading them failed.
class RankingRowsFallback(
    val fragment: GameFragment,
    val friends: List<IdFriendInfo>,
    val sortKey: String,
) : (Any) -> Any? {
    override fun invoke(fallback: Any): Any? {
        // Anything but an Exception fails the cast, and the error itself is not used.
        fallback as Exception
        return fragment.createRankingRows(friends, emptyList(), sortKey)
    }
}

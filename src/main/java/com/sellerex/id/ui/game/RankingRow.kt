package com.sellerex.id.ui.game

import com.sellerex.id.util.Row

/** A row of a game's friends ranking: the player's own row or a friend's, ranked by score. */
interface RankingRow : Row {
    val name: String?
    val score: Int?
}

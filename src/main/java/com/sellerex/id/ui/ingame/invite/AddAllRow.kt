/*
 * Represents the invite-all entry at the end of the invite list, with its own layout.
 */
package com.sellerex.id.ui.ingame.invite

import com.sellerex.id.R
import com.sellerex.id.util.Row

/**
 * As an object it has one instance, so both checks are true only when given AddAllRow itself.
 */
object AddAllRow: Row {
    override val layoutResId = R.layout.fragment_ingame_invite_to_play_list_item_invite_all

    override fun areContentsTheSame(row: Row) = row == this

    override fun isTheSame(row: Row) = row == this
}

/*
 * Singleton warning row that matches only itself, so its content never counts as changed.
 */
package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.R
import com.sellerex.id.util.Row

object FbWarningRow : Row {
    override fun isTheSame(row: Row) = row == this

    override fun areContentsTheSame(row: Row) = row == this

    override val layoutResId = R.layout.fragment_ingame_friends_list_item_fb_warning
}

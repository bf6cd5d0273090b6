/*
 * Singleton row for the add-friend layout; it matches only itself, and its contents never differ.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object AddFriends : Row {
	override val layoutResId: Int
		get() = R.layout.fragment_profile_list_item_friend_add

	override fun areContentsTheSame(row: Row): Boolean {
		return true
	}

	override fun isTheSame(row: Row): Boolean {
		return row == this
	}
}

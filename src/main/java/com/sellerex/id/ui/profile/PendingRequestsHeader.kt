/*
 * A single header row for pending requests; it matches only itself and its contents never count as
 * changed.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object PendingRequestsHeader : Row {
    override val layoutResId: Int = R.layout.fragment_profile_list_item_friend_pending_header
    override fun isTheSame(row: Row): Boolean = row == this
    override fun areContentsTheSame(row: Row): Boolean = true
}

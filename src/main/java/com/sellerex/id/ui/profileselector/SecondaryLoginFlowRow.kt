/*
 * Singleton row that reuses the login flow row layout; only object identity tells it apart from
 * other rows, and its contents always compare equal.
 */
package com.sellerex.id.ui.profileselector

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object SecondaryLoginFlowRow : Row {

    override val layoutResId: Int = R.layout.fragment_profile_selector_login_flow_row_view
    override fun areContentsTheSame(other: Row): Boolean = true
    override fun isTheSame(other: Row): Boolean = other === this
}

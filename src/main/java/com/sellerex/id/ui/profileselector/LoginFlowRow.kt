package com.sellerex.id.ui.profileselector

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object LoginFlowRow : Row {

    override val layoutResId: Int = R.layout.fragment_profile_selector_login_flow_row_view

    // We don't care about contents of LoginFlowRow. If it's the same instance we're good.
    override fun areContentsTheSame(other: Row): Boolean = true
    /**
     * Identity, not layout, tells this apart from SecondaryLoginFlowRow, which uses the same
     * layout.
     */
    override fun isTheSame(other: Row): Boolean = other === this
}

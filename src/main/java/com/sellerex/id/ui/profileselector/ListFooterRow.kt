/*
 * Singleton footer row where isTheSame matches only this object and areContentsTheSame always
 * returns true, so comparisons never report a change.
 */
package com.sellerex.id.ui.profileselector

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object ListFooterRow : Row {

    override val layoutResId: Int = R.layout.fragment_profile_selector_list_footer
    override fun areContentsTheSame(other: Row): Boolean = true
    override fun isTheSame(other: Row): Boolean = other === this
}

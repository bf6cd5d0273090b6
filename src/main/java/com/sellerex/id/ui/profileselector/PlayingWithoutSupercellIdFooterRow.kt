/*
 * Singleton footer row with its own layout that matches only itself by identity and always reports
 * its contents as unchanged.
 */
package com.sellerex.id.ui.profileselector

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object PlayingWithoutSupercellIdFooterRow : Row {

    override val layoutResId: Int = R.layout.fragment_profile_selector_list_playing_without_supercell_id_footer
    override fun areContentsTheSame(other: Row): Boolean = true
    override fun isTheSame(other: Row): Boolean = other === this
}

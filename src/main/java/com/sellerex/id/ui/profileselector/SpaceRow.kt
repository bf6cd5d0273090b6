/*
 * Singleton spacer row using the shared space item layout, where identity decides sameness and
 * contents never differ.
 */
package com.sellerex.id.ui.profileselector

import com.sellerex.id.R
import com.sellerex.id.util.Row

internal object SpaceRow : Row {

    override val layoutResId: Int = R.layout.list_item_space
    override fun areContentsTheSame(other: Row): Boolean = true
    override fun isTheSame(other: Row): Boolean = other === this
}

/*
 * Describes one pager tab: keys for its title and side icons, and its fragment class.
 */
package com.sellerex.id.util

import androidx.fragment.app.Fragment

data class TabData(
    val titleKey: String,
    val leftIconKey: String,
    val rightIconKey: String,
    val leftIconDisabledKey: String,
    val rightIconDisabledKey: String,
    val fragmentClass: Class<out Fragment>
)

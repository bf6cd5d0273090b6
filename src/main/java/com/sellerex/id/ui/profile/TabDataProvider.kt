/*
 * Exposes the current ProfileFragment.tabData as a function with no arguments.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.util.TabData

private object TabDataProvider : () -> List<TabData> {

    override fun invoke(): List<TabData> = ProfileFragment.tabData

}

/*
 * Exposes the current ProfileFragment.tabData, which may be null, as a function with no arguments.
 */
package com.sellerex.id.ui.profile

private object TabDataProvider : () -> ProfileFragment.TabData? {

    override fun invoke(): ProfileFragment.TabData? = ProfileFragment.tabData

}

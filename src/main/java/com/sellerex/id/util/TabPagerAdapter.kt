/*
 * Backs a FragmentPagerAdapter with a replaceable TabData list, keying pages by fragment class so
 * cached fragments follow their tab when the list changes.
 */
package com.sellerex.id.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager, initialTabs: List<TabData>) : FragmentPagerAdapter(fragmentManager) {

    var tabs: List<TabData> = initialTabs
        set(value) {
            field = value
            // Makes the pager recheck every cached fragment's position.
            notifyDataSetChanged()
        }

    override fun getCount(): Int = tabs.size

    /**
     * Each fragment class needs a public no-argument constructor.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragmentClass.newInstance()

    /**
     * The same class gives the same ID, so the manager reuses its cached fragment.
     */
    override fun getItemId(position: Int): Long = tabs[position].fragmentClass.hashCode().toLong()

    override fun getItemPosition(cachedFragmentClass: Any): Int {
        val positionOfCachedFragment = tabs.indexOfFirst {
            cachedFragmentClass.javaClass == it.fragmentClass
        }
        return if (positionOfCachedFragment > -1) {
            positionOfCachedFragment
        } else {
            POSITION_NONE
        }
    }
}

/*
 * Backs a pager with tab descriptions: each page creates its tab's fragment class, titles come
 * from the tab's key, and selectedListener is told the shown fragment's view when it changes.
 */
package com.sellerex.id.util

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sellerex.id.SupercellId

class SubPageTabPagerAdapter(
        fragmentManager: FragmentManager, tabs: List<SubPageTabData>,
        val selectedListener: (View?) -> Unit
) : FragmentStatePagerAdapter(fragmentManager) {

    var tabs = tabs
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // newInstance needs a public no-argument constructor on the fragment class.
        return tabs[position].fragmentClass.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return SupercellId.sharedServices.localAssets.instantString(tabs[position].titleKey)
    }

    fun getTitleKey(position: Int) = tabs.getOrNull(position)?.titleKey

    private var currentView: View? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)

        val currentFragment = `object` as? Fragment

        val view = currentFragment?.view

        // Repeated calls for the same page don't notify again; a fragment with no view yet reports
        // null.
        if (view != currentView) {
            currentView = view

            selectedListener(view)
        }
    }

}

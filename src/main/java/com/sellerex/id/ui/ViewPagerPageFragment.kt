/*
 * Turns the page's resume state and user-visible hint into a tab-selected flag, and calls
 * onTabSelected only when that flag flips from false to true. The flag starts null, is seeded from
 * saved state in onCreate, and is recomputed on every resume or visibility change.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class ViewPagerPageFragment : Fragment() {

    private var tabSelected: Boolean? = null

    // Notifies only when the tab switches from a known unselected state to selected
    private fun setTabSelected(selected: Boolean?) {
        val oldSelected = tabSelected
        // For example, false then true notifies; null then true, true then true, and true then
        // false do not, so the first value set after creation never notifies.
        val becameSelected = oldSelected != null && selected != null && oldSelected != selected && selected
        tabSelected = selected
        if (becameSelected) {
            onTabSelected()
        }
    }

    open val isTabSelected: Boolean
        get() = isResumed && userVisibleHint

    open fun onTabSelected() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTabSelected(savedInstanceState?.getBoolean(StringLookup.get(7066), false) ?: false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateTabSelected()
    }

    override fun onResume() {
        super.onResume()
        updateTabSelected()
    }

    fun updateTabSelected() {
        val isTabSelected = isTabSelected
        setTabSelected(isTabSelected)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while the flag is unknown; restoring then falls back to false.
        if (tabSelected != null) {
            outState.putBoolean(StringLookup.get(7066), tabSelected!!)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {

        private val TAB_SELECTED: String? = null

        init {
            StringLookup.init(ViewPagerPageFragment::class.java, 182)
        }
    }
}

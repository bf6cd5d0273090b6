package com.sellerex.id.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

/**
 * The pages of a flow, made by its page factories in order. Pages stay in the fragment manager
 * once made, so a flow keeps what was typed on the pages behind it. pageRefs holds the page made
 * or found for each position.
 */
@Suppress("DEPRECATION")
class FlowPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: Array<() -> FlowPageFragment>
) : FragmentPagerAdapter(fragmentManager) {

    val pageRefs = mutableMapOf<Int, WeakReference<FlowPageFragment>>()

    override fun getCount(): Int = fragments.size

    /**
     * The page already made for position, if it is still alive, so that a page asked for before
     * the pager shows it is the one shown.
     */
    override fun getItem(position: Int): Fragment =
        pageRefs[position]?.get() ?: fragments[position]().also { pageRefs[position] = WeakReference(it) }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { page ->
            (page as? FlowPageFragment)?.let { pageRefs[position] = WeakReference(it) }
        }
}

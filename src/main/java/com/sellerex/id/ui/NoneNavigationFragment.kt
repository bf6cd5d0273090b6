/*
 * Navigation fragment with no buttons or transition views of its own; it inflates its layout and
 * keeps the base fade logic.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

internal class NoneNavigationFragment : NavigationBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_navigation_none, container, false)

    /**
     * Empty, so no view is kept opaque when these ids are passed as shared elements.
     */
    companion object {
        @JvmField
        val sharedElements = emptySet<Int>()
    }
}

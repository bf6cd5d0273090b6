/*
 * Gives NavigationBaseFragment its back and close buttons from the fragment_navigation_back
 * layout, lists both as transition views before the base class's view setup runs, and springs the
 * close button in on entry.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.util.springEntry

/**
 * Navigation bar with a back and a close button, both faded in transitions. Screens subclass it
 * to decide what back does.
 */
open class BackNavigationFragment : NavigationBaseFragment() {

    override val backButton: View?
        get() = view?.findViewById<ImageButton>(R.id.navigation_back_button)

    override val closeButton: View?
        get() = view?.findViewById<ImageButton>(R.id.navigation_close_button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation_back, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // listOfNotNull drops a button the inflated layout lacks; the list is set before
        // super.onViewCreated so it is in place when the base setup runs.
        transitionViews = listOfNotNull(backButton, closeButton)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun animateEntry(view: View) {
        // Mobile landscape passes 500 ms to springEntry, other layouts 300 ms.
        closeButton?.springEntry(if (resources.isMobileLandscape) 500L else 300L)
    }

    companion object {
        /**
         * JvmField makes this a static field, which BackStack reads by reflection under the name
         * sharedElements; ids also listed by the other bar keep their alpha during a change.
         */
        @JvmField
        val sharedElements: Set<Int> = setOf(R.id.navigation_back_button, R.id.navigation_close_button)
    }
}

/*
 * Supplies a light navigation bar whose only transition view is its close button. On entry that
 * button gets a spring animation, with springEntry given 500 in mobile landscape and 300
 * otherwise. The button is looked up from the view on each read, so it is only usable while the
 * view exists.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.util.springEntry

class LightNavigationFragment : NavigationBaseFragment() {

    override fun animateEntry(view: View) {
        // requireView() in the getter throws when there is no view, so this return only covers a
        // layout without the button.
        val closeButton = closeButton ?: return
        springEntry(closeButton, if (resources.isMobileLandscape) 500L else 300L)
    }

    /**
     * Looked up fresh on every read rather than cached, so it always reflects the current view.
     */
    override val closeButton: View?
        get() = requireView().findViewById<ImageButton>(R.id.navigation_close_button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation_light, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated runs; setOfNotNull yields an empty set if the layout
        // lacks the button.
        transitionViews = setOfNotNull(closeButton)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField
        val sharedElements: Set<Int> = setOf(R.id.navigation_close_button)
    }
}

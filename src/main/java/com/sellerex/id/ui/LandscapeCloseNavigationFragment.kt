/*
 * Shows a landscape navigation layout with a close button instead of a back button. It springs the
 * button in on entry and shrinks and fades it out on exit. Once the view is laid out, it runs
 * CloseButtonDefaultTintAction.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOutVeryStrong
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.springEntry

class LandscapeCloseNavigationFragment : NavigationBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_navigation_landscape_close, container, false)

    /**
     * The button is looked up fresh on each read, and view!! throws if this is read while there is
     * no view.
     */
    override val closeButton get() = view!!.findViewById<ImageButton>(R.id.navigation_close_button)

    override fun animateEntry(view: View) {
        // springEntry gets 500 on mobile landscape and 300 otherwise.
        closeButton?.springEntry(if (resources.isMobileLandscape) 500L else 300L)
    }

    override fun animateExit(view: View) {
        closeButton?.animate()?.run {
            alpha(0f)
            scaleX(0f)
            scaleY(0f)
            duration = 300L
            interpolator = bezierEaseOutVeryStrong
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transitionViews = listOfNotNull(closeButton)
        // The tint action runs only after layout and gets this fragment and the root view.
        view.afterLaidOut(CloseButtonDefaultTintAction(0, this, view))
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField val sharedElements = setOf(R.id.navigation_close_button)
    }
}

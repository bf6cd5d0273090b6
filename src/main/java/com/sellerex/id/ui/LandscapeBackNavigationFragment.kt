/*
 * Shows the landscape back-button layout with the same spring entry and shrinking exit as the dark
 * variant. The difference is that tinting waits until layout has finished and is done by
 * BackButtonTintFilterAction. The class is open, so subclasses can reuse this setup.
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

open class LandscapeBackNavigationFragment : NavigationBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_navigation_landscape_back, container, false)

    /**
     * The button is looked up again on each read, and view!! throws if this is read while there is
     * no view.
     */
    override val backButton get() = view!!.findViewById<ImageButton>(R.id.navigation_back_button)

    override fun animateEntry(view: View) {
        // springEntry gets 500 on mobile landscape and 300 otherwise.
        backButton?.springEntry(if (resources.isMobileLandscape) 500L else 300L)
    }

    override fun animateExit(view: View) {
        backButton?.animate()?.run {
            alpha(0f)
            scaleX(0f)
            scaleY(0f)
            duration = 300L
            interpolator = bezierEaseOutVeryStrong
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transitionViews = listOfNotNull(backButton)
        // Tinting is deferred until the view is laid out and is handed to
        // BackButtonTintFilterAction together with the root view.
        view.afterLaidOut(BackButtonTintFilterAction(this, view))
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField val sharedElements = setOf(R.id.navigation_back_button)
    }
}

/*
 * Shows a single back button in a landscape navigation layout, tinted white as soon as the view
 * exists. The button springs in on entry and fades and shrinks away on exit. It is listed in
 * transitionViews for the base class.
 */
package com.sellerex.id.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.widget.ImageViewCompat
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOutVeryStrong
import com.sellerex.id.util.springEntry
import androidx.core.content.ContextCompat

class LandscapeBackNavigationDarkFragment : NavigationBaseFragment() {

    override val backButton get() = view!!.findViewById<ImageButton>(R.id.navigation_back_button)

    override fun animateEntry(view: View) {
        // springEntry gets 500 on mobile landscape and 300 otherwise.
        backButton?.springEntry(if (resources.isMobileLandscape) 500L else 300L)
    }

    override fun animateExit(view: View) {
        backButton?.animate()?.run {
            // Alpha and both scales go to 0 together, so the button fades as it shrinks into its
            // centre over 300 ms.
            alpha(0f)
            scaleX(0f)
            scaleY(0f)
            duration = 300L
            interpolator = bezierEaseOutVeryStrong
            start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_navigation_landscape_back, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated so the list is ready when the base class runs.
        transitionViews = listOfNotNull(backButton)
        backButton?.run {
            // The white tint is applied at once, while the non-dark variant waits for layout to
            // tint.
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white)))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField val sharedElements = setOf(R.id.navigation_back_button)
    }
}

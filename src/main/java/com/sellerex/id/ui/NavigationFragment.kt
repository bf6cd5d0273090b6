/*
 * Navigation bar whose close button is both its only transition view and its only id in
 * sharedElements. On the ENTER transition the button springs in, with a longer argument in mobile
 * landscape.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.p0_2
import com.android.billingclient.api.i0_2
import com.sellerex.id.R
import com.sellerex.id.util.springEntry

internal class NavigationFragment : NavigationBaseFragment() {

    /**
     * Looked up through requireView on each access, so it can only be read while the view exists.
     */
    override val closeButton: View?
        get() = requireView().findViewById<ImageButton>(R.id.navigation_close_button)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_navigation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, where the base class wires the close button; closeButton
        // already resolves because the view exists at this point.
        transitionViews = i0_2.g(closeButton)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun animateEntry(view: View) {
        val closeButton = closeButton
        if (closeButton != null) {
            val isMobileLandscape = isMobileLandscape(resources)
            // springEntry gets 500 in mobile landscape and 300 otherwise.
            closeButton.springEntry(if (isMobileLandscape) 500L else 300L)
        }
    }

    companion object {
        @JvmField
        val sharedElements = p0_2.c(
            R.id.navigation_close_button,
        )
    }
}

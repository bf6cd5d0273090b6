/*
 * Shows a light navigation layout that can hold both a back and a close button. It overrides no
 * entry or exit animation, so those come from NavigationBaseFragment.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.sellerex.id.R

open class LightBackNavigationFragment : NavigationBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_navigation_back_light, container, false)

    /**
     * Both getters are typed View?, so a layout missing either id simply yields null.
     */
    override val backButton: View? get() = view!!.findViewById<ImageButton>(R.id.navigation_back_button)
    override val closeButton: View? get() = view!!.findViewById<ImageButton>(R.id.navigation_close_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // listOfNotNull drops whichever button the layout lacks before the base class sees the
        // list.
        transitionViews = listOfNotNull(backButton, closeButton)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField val sharedElements = setOf(R.id.navigation_back_button, R.id.navigation_close_button)
    }
}

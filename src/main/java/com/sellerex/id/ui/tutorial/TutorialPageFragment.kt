/*
 * Base class for tutorial pages that report a page view and pass their button tap up to the
 * parent. When its tab is selected, the page tracks the analytics label taken from its arguments,
 * if one is present. onViewCreated wires the layout's R.id.button to onPageButtonClicked, which
 * calls onButtonPress on the parent TutorialFragment.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.ViewPagerPageFragment

abstract class TutorialPageFragment : ViewPagerPageFragment() {

    /**
     * Read from the arguments on first use and cached after that; when it is null, onTabSelected
     * tracks nothing.
     */
    private val analyticsLabel by lazy { arguments?.getString(ANALYTICS_LABEL) }

    /**
     * as? gives null when there is no parent or the parent is another type, and the button tap is
     * then ignored.
     */
    private fun getTutorialFragment() = parentFragment as? TutorialFragment

    companion object {

        @JvmField
        val ANALYTICS_LABEL: String? = null

        init {
            StringLookup.init(TutorialPageFragment::class.java, 139)
        }

        @JvmStatic
        fun onPageButtonClicked(fragment: TutorialPageFragment, button: View) {
            fragment.getTutorialFragment()?.onButtonPress()
        }
    }

    override fun onTabSelected() {
        analyticsLabel?.let { SupercellId.trackView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There is no null check here, so every subclass layout must contain R.id.button or this
        // line throws.
        requireView().findViewById<Button>(R.id.button).setOnClickListener { onPageButtonClicked(this, it) }
    }
}

/*
 * Shows the onboarding intro page: a layout whose continue button disables itself when tapped and
 * asks the parent flow fragment to move to the next page. Selecting the tab records a view.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class OnboardingIntroPageFragment : OnboardingFlowPageFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up again inside the listener. If the parent is not an
        // OnboardingFlowFragment, a tap only disables the button and the flow stays put.
        this.view!!.findViewById<WidthAdjustingMultilineButton?>(
                R.id.intro_continue_button)?.setOnClickListener {
            this.view!!.findViewById<WidthAdjustingMultilineButton?>(
                    R.id.intro_continue_button)?.isEnabled = false
            onboardingFlowFragment?.moveToNext()
        }
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(2738))
    }

    companion object {
        /** The continue button's tap: disabled first so the flow moves on only one page. */
        @JvmStatic
        fun onContinueClicked(fragment: OnboardingIntroPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton?>(R.id.intro_continue_button)?.isEnabled = false
            fragment.onboardingFlowFragment?.moveToNext()
        }
    }
}

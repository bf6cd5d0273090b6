package com.sellerex.id.ui.onboarding

import com.sellerex.id.ui.FlowPageFragment

abstract class OnboardingFlowPageFragment : FlowPageFragment() {
    /**
     * Null when this page is not hosted inside an onboarding flow.
     */
    open val onboardingFlowFragment: OnboardingFlowFragment? get() = parentFragment as? OnboardingFlowFragment
    val initialName get() = onboardingFlowFragment?.initialName
    val avatar get() = onboardingFlowFragment?.avatar
}

/**
 * The form the nickname page reads the initial name in.
 */
fun OnboardingFlowPageFragment.getInitialName() = initialName

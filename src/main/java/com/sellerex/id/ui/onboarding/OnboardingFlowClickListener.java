/*
 * Forwards a click on a flow page to that page's own handler, picked by an integer fixed at
 * construction. Type 0 casts the stored fragment to OnboardingProfileImagePageFragment and calls
 * showDecisionDialog, and any other value casts it to RegisterEnterPinPageFragment and calls
 * onButtonClicked, passing the clicked view.
 */
package com.sellerex.id.ui.onboarding;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment;

public final class OnboardingFlowClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int type;
    public final FlowPageFragment fragment;

    public OnboardingFlowClickListener(FlowPageFragment flowPageFragment, int i) {
        this.type = i;
        this.fragment = flowPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased; 1 or any other number takes the default branch.
        switch (this.type) {
            case 0:
                OnboardingProfileImagePageFragment.showDecisionDialog((OnboardingProfileImagePageFragment) this.fragment, view);
                return;
            default:
                RegisterEnterPinPageFragment.onButtonClicked((RegisterEnterPinPageFragment) this.fragment, view);
                return;
        }
    }
}

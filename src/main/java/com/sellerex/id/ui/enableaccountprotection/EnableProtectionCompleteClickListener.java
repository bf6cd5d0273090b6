/*
 * Forwards each click to one of two flow page handlers, picked by the selector given at
 * construction. These are the protection complete page's done handler and the onboarding invite
 * page's continue handler.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment;

public final class EnableProtectionCompleteClickListener implements View.OnClickListener {
    public final FlowPageFragment fragment;
    /**
     * 0 means the done handler, and every other value means the continue handler.
     */
    public final int selector;

    public EnableProtectionCompleteClickListener(FlowPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // The stored fragment must really be the complete page when selector is 0,
                // otherwise the cast throws ClassCastException.
                EnableAccountProtectionCompletePageFragment.onDoneClick((EnableAccountProtectionCompletePageFragment) this.fragment, v);
                break;
            default:
                OnboardingInviteFriendsPageFragment.onContinueClicked((OnboardingInviteFriendsPageFragment) this.fragment, v);
                break;
        }
    }
}

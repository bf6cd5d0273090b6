/*
 * Forwards a view click to one of two static handlers picked by an integer fixed at construction.
 * Type 0 treats the target as an OnboardingInviteFriendsPageFragment.FriendsAdapter and calls
 * onRetryClicked, and every other value treats it as a YoungPlayerLoginConfirmPageFragment and
 * calls onButtonClicked.
 */
package com.sellerex.id.ui.onboarding;

import android.view.View;

import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginConfirmPageFragment;

public final class OnboardingDualClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int type;
    public final Object target;

    public OnboardingDualClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only at click time, so a target that does not match its type's class
        // fails with ClassCastException then.
        switch (this.type) {
            case 0:
                OnboardingInviteFriendsPageFragment.FriendsAdapter.onRetryClicked(
                        (OnboardingInviteFriendsPageFragment.FriendsAdapter) this.target, view);
                return;
            default:
                YoungPlayerLoginConfirmPageFragment.onButtonClicked((YoungPlayerLoginConfirmPageFragment) this.target, view);
                return;
        }
    }
}

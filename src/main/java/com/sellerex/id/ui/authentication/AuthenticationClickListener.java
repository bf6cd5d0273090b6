/*
 * Routes a view click to one of three static screen handlers, chosen by the action code fixed at
 * construction, and passes along the stored target and the clicked view. Code 0 reaches the FAQ
 * handler, 1 the donation accept handler, and any other value the onboarding continue handler.
 */
package com.sellerex.id.ui.authentication;

import android.view.View;

import com.sellerex.id.ui.ingame.notification.DonationReceivedDialog;
import com.sellerex.id.ui.onboarding.OnboardingIntroPageFragment;

public final class AuthenticationClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Each branch casts this to its own screen type, so a target paired with the wrong code throws
     * ClassCastException only when the click arrives.
     */
    public final View.OnCreateContextMenuListener target;

    public AuthenticationClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AuthenticationFragment.NavigationFragment.onFaqClick((AuthenticationFragment.NavigationFragment) this.target, view);
                return;
            case 1:
                DonationReceivedDialog.onAcceptClick((DonationReceivedDialog) this.target, view);
                return;
            default:
                OnboardingIntroPageFragment.onContinueClicked((OnboardingIntroPageFragment) this.target, view);
                return;
        }
    }
}

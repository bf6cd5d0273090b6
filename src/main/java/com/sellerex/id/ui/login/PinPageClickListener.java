/*
 * Forwards a click from a flow page to one of four handlers on the login, onboarding, registration
 * and young-player screens, chosen by id, with the stored page cast to that handler's class.
 */
package com.sellerex.id.ui.login;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment;
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment;
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginGameConnectedPageFragment;

public final class PinPageClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final FlowPageFragment target;

    /**
     * The caller must pair each id with the matching page class, since nothing checks the pairing
     * before the click arrives.
     */
    public PinPageClickListener(FlowPageFragment flowPageFragment, int id) {
        this.id = id;
        this.target = flowPageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                LoginEnterPinPageFragment.onCancelClick((LoginEnterPinPageFragment) this.target, view);
                return;
            case 1:
                OnboardingProfileImagePageFragment.showImageChooser((OnboardingProfileImagePageFragment) this.target, view);
                return;
            case 2:
                RegisterEnterPinPageFragment.onPinPageButtonClick((RegisterEnterPinPageFragment) this.target, view);
                return;
            // Ids 3 and above, and any negative id, all reach the young-player continue handler.
            default:
                YoungPlayerLoginGameConnectedPageFragment.onContinueClick((YoungPlayerLoginGameConnectedPageFragment) this.target, view);
                return;
        }
    }
}

/*
 * Dispatches a click to one of three handlers selected by kind. Kind 0 goes to a
 * ProfileLandscapeHeadFragment settings handler, 1 to an EnableAccountProtectionIntroPageFragment
 * authenticate handler, and anything else to an AccountsAdapter handler.
 */
package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionIntroPageFragment;
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    /**
     * Typed as Object so that the non-fragment AccountsAdapter can also be held. Its real class
     * must match kind.
     */
    public final Object target;

    public DispatchingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileLandscapeHeadFragment.onSettingsButtonClick((ProfileLandscapeHeadFragment) this.target, view);
                return;
            case 1:
                EnableAccountProtectionIntroPageFragment.onAuthenticateClick((EnableAccountProtectionIntroPageFragment) this.target, view);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                ProfileSelectorFragment.AccountsAdapter.onLoginWithAnotherClick((ProfileSelectorFragment.AccountsAdapter) this.target, view);
                return;
        }
    }
}

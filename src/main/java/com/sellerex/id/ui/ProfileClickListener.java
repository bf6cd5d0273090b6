package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;

/**
 * kind 0 forwards to a ProfileLandscapeHeadFragment target and any other kind to a
 * ProfileSelectorFragment.AccountsAdapter; a mismatched target makes the cast throw.
 */
public final class ProfileClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Object target;

    public ProfileClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileLandscapeHeadFragment.onInviteCodeButtonClick((ProfileLandscapeHeadFragment) this.target, view);
                return;
            default:
                ProfileSelectorFragment.AccountsAdapter.onRegisterClick((ProfileSelectorFragment.AccountsAdapter) this.target, view);
                return;
        }
    }
}

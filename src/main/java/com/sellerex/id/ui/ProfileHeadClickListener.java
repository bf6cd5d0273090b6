package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;

/**
 * kind 0 expects a ProfileLandscapeHeadFragment target; any other kind expects a
 * ProfileSelectorFragment.AccountsAdapter, or the cast throws ClassCastException.
 */
public final class ProfileHeadClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Object target;

    public ProfileHeadClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileLandscapeHeadFragment.onMessagesButtonClick((ProfileLandscapeHeadFragment) this.target, view);
                return;
            default:
                ProfileSelectorFragment.AccountsAdapter.onLoginClick((ProfileSelectorFragment.AccountsAdapter) this.target, view);
                return;
        }
    }
}

/*
 * Dispatches a click by action code to a static fragment handler, with the stored fragment and the
 * clicked view. Code 0 cancels the current-email pin page, and any other value opens settings from
 * the profile screen.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.profile.ProfileFragment;

public final class CurrentEmailPinProfileClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Must be the fragment class that its action code casts to, or the click throws
     * ClassCastException.
     */
    public final Fragment target;

    public CurrentEmailPinProfileClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailCurrentEmailEnterPinPageFragment.onCancelButtonClick((ChangeEmailCurrentEmailEnterPinPageFragment) this.target, view);
                return;
            default:
                ProfileFragment.onSettingsClick((ProfileFragment) this.target, view);
                return;
        }
    }
}

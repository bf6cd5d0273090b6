/*
 * Dispatches a click by action code, with the stored fragment and the clicked view. Code 0 runs
 * the negative action on the future-email pin page, and any other value starts a share invite from
 * the add friends screen.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment;

public final class FutureEmailPinFriendsClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    public final Fragment target;

    public FutureEmailPinFriendsClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailFutureEmailEnterPinPageFragment.onNegativeClick((ChangeEmailFutureEmailEnterPinPageFragment) this.target, view);
                return;
            // Every code other than 0 lands here, including unexpected ones.
            default:
                IngameAddFriendsFragment.onShareInviteClick((IngameAddFriendsFragment) this.target, view);
                return;
        }
    }
}

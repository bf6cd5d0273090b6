/*
 * Dispatches a click by action code, with the stored fragment and the clicked view. Code 0 runs
 * the positive action on the future-email pin page, and any other value opens friend requests from
 * the add friends screen.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment;

public final class FutureEmailPinAddFriendsClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Cast to the class its action code expects, so the fragment and the code must be set as a
     * matching pair.
     */
    public final Fragment target;

    public FutureEmailPinAddFriendsClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailFutureEmailEnterPinPageFragment.onPositiveClick((ChangeEmailFutureEmailEnterPinPageFragment) this.target, view);
                return;
            default:
                IngameAddFriendsFragment.onFriendRequestsClick((IngameAddFriendsFragment) this.target, view);
                return;
        }
    }
}

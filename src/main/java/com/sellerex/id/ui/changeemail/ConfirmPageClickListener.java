/*
 * Dispatches a click by action code to a static handler, with the stored target and the clicked
 * view. Code 0 cancels the change-email confirm page, 1 refreshes the friends adapter, and every
 * other value runs the tutorial page button handler.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment;
import com.sellerex.id.ui.tutorial.TutorialPageFragment;

public final class ConfirmPageClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Cast per branch, so pairing a target with another branch's code throws ClassCastException
     * when the click arrives.
     */
    public final Object target;

    public ConfirmPageClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailConfirmPageFragment.onCancelButtonClick((ChangeEmailConfirmPageFragment) this.target, view);
                return;
            case 1:
                IngameFriendsFragment.FriendsAdapter.refreshFriends((IngameFriendsFragment.FriendsAdapter) this.target, view);
                return;
            default:
                TutorialPageFragment.onPageButtonClicked((TutorialPageFragment) this.target, view);
                return;
        }
    }
}

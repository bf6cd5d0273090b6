/*
 * Dispatches a click to one of three static handlers by action code, handing each the stored
 * target and the clicked view. Code 0 confirms on the change-email complete page, 1 confirms on
 * the account protection page, and any other value triggers add-all in the friends adapter.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionConfirmPageFragment;
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment;

public final class CompletePageClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Object, since one branch expects an adapter rather than a fragment; it must be the type that
     * its action code casts to.
     */
    public final Object target;

    public CompletePageClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailCompletePageFragment.onPositiveButtonClick((ChangeEmailCompletePageFragment) this.target, view);
                return;
            case 1:
                EnableAccountProtectionConfirmPageFragment.onConfirmClick((EnableAccountProtectionConfirmPageFragment) this.target, view);
                return;
            default:
                IngameFriendsFragment.FriendsAdapter.onAddAllClick((IngameFriendsFragment.FriendsAdapter) this.target, view);
                return;
        }
    }
}

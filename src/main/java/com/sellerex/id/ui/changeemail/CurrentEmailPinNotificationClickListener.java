/*
 * Dispatches a click by action code, passing the stored target and the clicked view to a static
 * handler. Code 0 confirms the current-email pin page, 1 acknowledges a friend request
 * notification view, and any other value opens messages from the profile screen.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.ingame.notification.FriendRequestReceivedNotificationView;
import com.sellerex.id.ui.profile.ProfileFragment;

public final class CurrentEmailPinNotificationClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Object because one branch targets a view rather than a fragment; the cast in the chosen
     * branch decides which type is required.
     */
    public final Object target;

    public CurrentEmailPinNotificationClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailCurrentEmailEnterPinPageFragment.onConfirmButtonClick((ChangeEmailCurrentEmailEnterPinPageFragment) this.target, view);
                return;
            case 1:
                FriendRequestReceivedNotificationView.onOkClick((FriendRequestReceivedNotificationView) this.target, view);
                return;
            default:
                ProfileFragment.onMessagesClick((ProfileFragment) this.target, view);
                return;
        }
    }
}

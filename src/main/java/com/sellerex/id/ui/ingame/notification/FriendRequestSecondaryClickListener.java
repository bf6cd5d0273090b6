/*
 * Captures a notification view and a second view, so that a click calls the notification's static
 * accept handler with both of them plus the clicked view.
 */
package com.sellerex.id.ui.ingame.notification;

import android.view.View;

public final class FriendRequestSecondaryClickListener implements View.OnClickListener {
    public final View target;
    public final FriendRequestReceivedNotificationView target2;

    /**
     * Arguments arrive notification first and view second, but they are stored in target2 and
     * target respectively.
     */
    public FriendRequestSecondaryClickListener(FriendRequestReceivedNotificationView friendRequestReceivedNotificationView, View view) {
        this.target = view;
        this.target2 = friendRequestReceivedNotificationView;
    }

    @Override
    public final void onClick(View view) {
        FriendRequestReceivedNotificationView.onAcceptClick(this.target, this.target2, view);
    }
}

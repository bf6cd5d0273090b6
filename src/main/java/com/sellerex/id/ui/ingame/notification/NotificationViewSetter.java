/*
 * Captures a notification view and a child view; when run, it checks that both are non-null and
 * then calls setView to attach the child.
 */
package com.sellerex.id.ui.ingame.notification;

import android.view.View;

import checks.NullChecks;
import app.nativebridge.StringLookup;

public final class NotificationViewSetter implements Runnable {
    public final NotificationDialog.NotificationView target;
    public final View target2;

    public NotificationViewSetter(NotificationDialog.NotificationView notificationDialog$NotificationView, View view) {
        this.target = notificationDialog$NotificationView;
        this.target2 = view;
    }

    @Override
    public final void run() {
        // The null checks run at execution time rather than in the constructor, so a null argument
        // fails only when the runnable is run.
        NullChecks.checkNotNull((Object) this.target, StringLookup.lookup(5351));
        NullChecks.checkNotNull(this.target2, StringLookup.lookup(5352));
        this.target.setView(this.target2);
    }
}

package com.sellerex.id.util;

import android.content.DialogInterface;

import app.nativebridge.StringLookup;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final NotificationQueue queue;

    public NotificationDismissListener(NotificationQueue notificationQueue) {
        this.queue = notificationQueue;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String name = StringLookup.get(1787);
        NotificationQueue notificationQueue = this.queue;
        z9.l_2.e(notificationQueue, name);
        notificationQueue.dialog = null;
    }
}

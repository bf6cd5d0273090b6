/*
 * On dialog dismissal, clears the dialog field of the stored NotificationQueue, after
 * Intrinsics.checkNotNullParameter confirms that the queue is non-null.
 */
package com.sellerex.id.util;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(notificationQueue, name);
        // The DialogInterface argument is ignored, so whichever dialog this listener is attached
        // to, the queue's field is cleared.
        notificationQueue.dialog = null;
    }
}

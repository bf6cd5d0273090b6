package androidx.lifecycle;

import app.ndk.bridge.NotificationHelper;
import app.ndk.bridge.SendCallback;

import java.lang.ref.WeakReference;

/**
 * Queued by NotificationHelper.showIfEnabled (kind 1) while a support screen is open: instead of a
 * notification, the screen registered in callbackRef is told the unread count changed. With no
 * screen registered nothing happens.
 */
public final class UnreadCountChangedRunnable implements Runnable {
    public final NotificationHelper helper;
    public final int kind;

    public UnreadCountChangedRunnable(NotificationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WeakReference<SendCallback> ref = helper.callbackRef;
        SendCallback callback = ref == null ? null : ref.get();
        if (callback != null) {
            callback.invoke();
        }
    }
}

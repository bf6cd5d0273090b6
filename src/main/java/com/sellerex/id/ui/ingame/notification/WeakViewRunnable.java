/*
 * Packages a cancellable promise and a weak reference, so that a later run hands both to
 * FriendRequestReceivedNotificationView.runDeferred.
 */
package com.sellerex.id.ui.ingame.notification;

import app.concurrency.CancellablePromise;
import concurrency.CancellablePromiseImpl;

import java.lang.ref.WeakReference;

public final class WeakViewRunnable implements Runnable {
    public final CancellablePromise target;
    /**
     * The reference is held weakly, so its referent may already be cleared by the time run
     * executes; runDeferred receives the reference itself.
     */
    public final WeakReference target2;

    public WeakViewRunnable(CancellablePromiseImpl cancellablePromise, WeakReference weakReference) {
        this.target = cancellablePromise;
        this.target2 = weakReference;
    }

    @Override
    public final void run() {
        FriendRequestReceivedNotificationView.runDeferred(this.target, this.target2);
    }
}

package com.android.billingclient.api;

import app.bridge2.PurchaseUpdateForwarder;

import com.google.android.gms.internal.play_billing.zzu;

/** A purchases query that got no answer in time: the forwarder gets a timeout and no purchases. */
public final class a0_2 implements Runnable {
    public final PurchaseUpdateForwarder listener;
    public final int kind;

    public a0_2(PurchaseUpdateForwarder listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.onPurchasesUpdated(j0_2.timeout, zzu.zzl());
    }
}

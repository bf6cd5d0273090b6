package com.android.billingclient.api;

/** A SKU details query that got no answer in time: the listener gets a timeout and no list. */
public final class x_2 implements Runnable {
    public final w_2 listener;

    public x_2(w_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.a(j0_2.timeout, null);
    }
}

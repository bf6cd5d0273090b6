package com.android.billingclient.api;

import java.util.ArrayList;

/** A product details query that got no answer in time: the listener gets a timeout and no products. */
public final class v0_2 implements Runnable {
    public final r_2 listener;

    public v0_2(r_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.a(j0_2.timeout, new ArrayList<>());
    }
}

package com.android.billingclient.api;

import java.util.concurrent.Callable;

/** Asks the store to consume a purchase (k_2); the listener gets the answer. */
public final class w0_2 implements Callable<Void> {
    public final b_2 client;
    public final k_2 params;
    public final ConsumeResponseListener listener;

    public w0_2(b_2 client, k_2 params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Void call() {
        client.client.consumeAsync(params.build(), listener);
        return null;
    }
}

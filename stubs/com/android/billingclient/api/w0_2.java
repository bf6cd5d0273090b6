// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

/** A consume request: the client answers it with the result of its state. */
public final class w0_2 implements Callable<Void> {
    private final b_2 client;
    private final k_2 params;
    private final n0_2 listener;

    public w0_2(b_2 client, k_2 params, n0_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        j_2 result = client.e();
        client.c().post(() -> listener.a(result, params.a));
        return null;
    }
}

// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** A product details query: the client answers it with the result of its state, and no products. */
public final class u0_2 implements Callable<Void> {
    private final b_2 client;
    private final r_2 listener;

    public u0_2(b_2 client, v_2 params, r_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        j_2 result = client.e();
        client.c().post(() -> listener.a(result, new ArrayList<>()));
        return null;
    }
}

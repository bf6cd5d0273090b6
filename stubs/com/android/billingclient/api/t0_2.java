// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

/** A SKU details query: the client answers it with the result of its state, and no SKUs. */
public final class t0_2 implements Callable<Void> {
    private final b_2 client;
    private final w_2 listener;

    public t0_2(b_2 client, String skuType, List<q0_2> skus, w_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        j_2 result = client.e();
        client.c().post(() -> listener.a(result, null));
        return null;
    }
}

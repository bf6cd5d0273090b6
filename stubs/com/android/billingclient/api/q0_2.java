// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** One SKU of a SKU details query: a its id. */
public final class q0_2 {
    public final String a;

    public q0_2(String sku) {
        a = sku;
    }
}

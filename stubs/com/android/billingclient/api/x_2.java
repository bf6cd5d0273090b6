// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** A SKU details query that timed out: the listener gets the timeout and no SKUs. */
public final class x_2 implements Runnable {
    private final w_2 listener;

    public x_2(w_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(j0_2.timeout, null);
    }
}

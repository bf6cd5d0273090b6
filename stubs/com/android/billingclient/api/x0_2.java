// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** A consume request that timed out: the listener gets the timeout for the purchase token. */
public final class x0_2 implements Runnable {
    private final n0_2 listener;
    private final k_2 params;

    public x0_2(int kind, n0_2 listener, k_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(j0_2.timeout, params.a);
    }
}

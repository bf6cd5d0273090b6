// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

/** A purchases query that timed out: the listener gets the timeout and no purchases. */
public final class a0_2 implements Runnable {
    private final d0_2.Listener listener;

    public a0_2(d0_2.Listener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(j0_2.timeout, zzu.zzl());
    }
}

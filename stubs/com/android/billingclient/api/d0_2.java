// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.List;
import java.util.concurrent.Callable;

/** A query of owned purchases: the client answers it with the result of its state, and none. */
public final class d0_2 implements Callable<Void> {
    /** The listener of a purchases query: a gets the result and the purchases. */
    public interface Listener {
        void a(j_2 result, List purchases);
    }

    private final b_2 client;
    private final Listener listener;

    public d0_2(b_2 client, String purchaseType, Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        j_2 result = client.e();
        client.c().post(() -> listener.a(result, zzu.zzl()));
        return null;
    }
}

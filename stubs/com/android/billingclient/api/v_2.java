// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

/** A product details query: a the products. */
public final class v_2 {
    public final zzu a;

    public v_2(s_2 builder) {
        a = builder.a;
    }
}

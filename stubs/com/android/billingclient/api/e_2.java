// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** One product of a purchase flow: a its details, b the offer token. */
public final class e_2 {
    public final q_2 a;
    public final String b;

    public e_2(d_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}

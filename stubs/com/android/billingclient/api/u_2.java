// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** One product of a details query: a its id, b its type. */
public final class u_2 {
    public final String a;
    public final String b;

    public u_2(t_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}

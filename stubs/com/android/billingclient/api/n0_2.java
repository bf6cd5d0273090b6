// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** The shell's consume listener: the consume result is not acted on. */
public final class n0_2 {
    public void a(j_2 result, String purchaseToken) {
    }
}

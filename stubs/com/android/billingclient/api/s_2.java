// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

/** A product details query being filled: a the products. */
public final class s_2 {
    public zzu a;
}

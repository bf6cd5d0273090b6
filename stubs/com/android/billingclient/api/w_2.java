// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import java.util.ArrayList;

/** The listener of a SKU details query: a gets the result and the SKUs found. */
public interface w_2 {
    void a(j_2 result, ArrayList skuDetails);
}

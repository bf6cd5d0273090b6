// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import android.content.Context;

/** The purchase broadcast manager: a the context it registers with, b its receiver. */
public final class s0_2 {
    public final Context a;
    public final r0_2 b;

    public s0_2(Context context, PurchasesUpdatedListener listener) {
        a = context;
        b = new r0_2(this, listener);
    }
}

// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver of purchase broadcasts: b says whether it is registered, c is its manager. With no
 * billing service here, a broadcast reports that no service is connected and no purchases.
 */
public final class r0_2 extends BroadcastReceiver {
    public boolean b;
    public final s0_2 c;
    private final PurchasesUpdatedListener listener;

    r0_2(s0_2 manager, PurchasesUpdatedListener listener) {
        c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResult.newBuilder()
                    .setResponseCode(j0_2.i.a).setDebugMessage(j0_2.i.b).build(), null);
        }
    }
}

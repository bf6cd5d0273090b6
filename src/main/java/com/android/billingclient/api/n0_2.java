package com.android.billingclient.api;

import androidx.annotation.NonNull;

import io.sentry.android.core.SentryLogcatAdapter;

/** The answer to a consume request: a failure is logged; the purchase already left the pending list. */
public final class n0_2 implements ConsumeResponseListener {
    @Override
    public final void onConsumeResponse(@NonNull BillingResult result, @NonNull String purchaseToken) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            SentryLogcatAdapter.d("PurchaseManager", "consume failed: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }
}

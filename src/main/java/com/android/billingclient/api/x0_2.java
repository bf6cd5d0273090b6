package com.android.billingclient.api;

/** A consume request that got no answer in time: the listener gets a timeout for its token. */
public final class x0_2 implements Runnable {
    public final int kind;
    public final ConsumeResponseListener listener;
    public final k_2 params;

    public x0_2(int kind, ConsumeResponseListener listener, k_2 params) {
        this.kind = kind;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final void run() {
        BillingResult timeout = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build();
        listener.onConsumeResponse(timeout, params.a);
    }
}

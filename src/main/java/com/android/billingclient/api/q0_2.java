package com.android.billingclient.api;

/** One SKU of a SKU details query: a its id. */
public final class q0_2 {
    public final String a;

    public q0_2(String sku) {
        a = sku;
    }
}

/*
 * Runs one purchases query: call hands the type to queryPurchasesAsync and returns at once; the
 * store's answer later reaches the forwarder, with its result wrapped as a j_2.
 */
package com.android.billingclient.api;

import app.bridge2.PurchaseUpdateForwarder;

import java.util.concurrent.Callable;

/** Asks the store for the player's purchases of one type; the forwarder gets them. */
public final class d0_2 implements Callable<Void> {
    public final b_2 client;
    public final String type;
    public final PurchaseUpdateForwarder listener;

    public d0_2(b_2 client, String type, PurchaseUpdateForwarder listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final Void call() {
        client.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                (result, purchases) -> listener.onPurchasesUpdated(new j_2(result), purchases));
        // Once this returns, the future from b_2.f is done, so its timeout fires only if issuing
        // the query itself stalls.
        return null;
    }
}

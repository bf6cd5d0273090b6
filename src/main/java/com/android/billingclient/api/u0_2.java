/*
 * Runs one product details query with the params that v_2 built; each ProductDetails in the answer
 * is wrapped as a q_2, in the store's order, and the list goes to the listener with the result as
 * a j_2.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Asks the store for product details; the listener gets them as q_2 entries. */
public final class u0_2 implements Callable<Void> {
    public final b_2 client;
    public final v_2 query;
    public final r_2 listener;

    public u0_2(b_2 client, v_2 query, r_2 listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final Void call() {
        client.client.queryProductDetailsAsync(query.params, (result, details) -> {
            ArrayList<q_2> products = new ArrayList<>();
            // An empty answer gives the listener an empty list, just as v0_2 does on a timeout.
            for (ProductDetails product : details) {
                products.add(new q_2(product));
            }
            listener.a(new j_2(result), products);
        });
        return null;
    }
}

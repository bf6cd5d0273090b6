/*
 * Runs one SKU details query: call copies the ids of the q0_2 entries, in order, into
 * SkuDetailsParams along with the type, then queries; the listener gets the result as a j_2 and
 * the details as a list.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store for the details of SKUs (q0_2) of one type; the listener gets SkuDetails. */
public final class t0_2 implements Callable<Void> {
    public final b_2 client;
    public final String type;
    public final List<q0_2> skus;
    public final w_2 listener;

    public t0_2(b_2 client, String type, List<q0_2> skus, w_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Void call() {
        List<String> ids = new ArrayList<>();
        for (q0_2 sku : skus) {
            ids.add(sku.a);
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(ids).build();
        // A null details list is passed on as null, just as x_2 does on a timeout; any other list
        // is copied into a new ArrayList.
        client.client.querySkuDetailsAsync(params,
                (result, details) -> listener.a(new j_2(result), details == null ? null : new ArrayList<>(details)));
        return null;
    }
}

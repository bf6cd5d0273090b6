/*
 * Turns an s_2 into QueryProductDetailsParams once, at construction; u0_2 sends what it holds.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A product details query (QueryProductDetailsParams), made from an s_2. */
public final class v_2 {
    public final QueryProductDetailsParams params;

    public v_2(s_2 query) {
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        // With a null list, no product list is set on the builder; each entry must be a u_2, or
        // the cast throws ClassCastException.
        if (query.a != null) {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (Object product : query.a) {
                products.add(((u_2) product).product());
            }
            builder.setProductList(products);
        }
        params = builder.build();
    }
}

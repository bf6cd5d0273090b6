package com.android.billingclient.api;

/** One product of a product details query (QueryProductDetailsParams.Product): a its id, b its type. */
public final class u_2 {
    public final String a;
    public final String b;

    public u_2(t_2 product) {
        a = product.a;
        b = product.b;
    }

    final QueryProductDetailsParams.Product product() {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(a).setProductType(b).build();
    }
}

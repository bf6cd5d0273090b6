package com.android.billingclient.api;

/** One product of a purchase flow (BillingFlowParams.ProductDetailsParams), made from a d_2. */
public final class e_2 {
    public final BillingFlowParams.ProductDetailsParams params;

    public e_2(d_2 product) {
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product.a.details);
        if (product.b != null) {
            builder.setOfferToken(product.b);
        }
        params = builder.build();
    }
}

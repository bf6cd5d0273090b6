package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a purchase flow as the shell fills them (BillingFlowParams.Builder): a the
 * obfuscated account id, b the products (e_2) or c the SKU details to buy; a() builds them.
 */
public final class c_2 {
    public String a;
    public ArrayList b;
    public ArrayList c;

    public final BillingFlowParams a() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        if (b != null) {
            List<BillingFlowParams.ProductDetailsParams> products = new ArrayList<>();
            for (Object product : b) {
                products.add(((e_2) product).params);
            }
            builder.setProductDetailsParamsList(products);
        }
        if (c != null && !c.isEmpty()) {
            builder.setSkuDetails((SkuDetails) c.get(0));
        }
        if (a != null) {
            builder.setObfuscatedAccountId(a);
        }
        return builder.build();
    }
}

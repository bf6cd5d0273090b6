package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Gets the answer of a SKU details query (SkuDetailsResponseListener): SkuDetails entries, or null
 * when the query failed.
 */
public interface w_2 {
    void a(j_2 result, ArrayList skuDetails);
}

package com.android.billingclient.api;

import java.util.ArrayList;

/** Gets the answer of a product details query (ProductDetailsResponseListener): q_2 entries. */
public interface r_2 {
    void a(j_2 result, ArrayList products);
}

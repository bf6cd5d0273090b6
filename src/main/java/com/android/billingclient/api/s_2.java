package com.android.billingclient.api;

import java.util.List;

/** A product details query as the shell fills it: a the products (u_2). */
public final class s_2 {
    public List a;
}

package com.android.billingclient.api;

/** One product of a product details query as the shell fills it: a its id, b its type. */
public final class t_2 {
    public String a;
    public String b;
}

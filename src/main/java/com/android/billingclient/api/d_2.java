package com.android.billingclient.api;

/** One product of a purchase flow as the shell fills it: a its details, b the offer's token. */
public final class d_2 {
    public q_2 a;
    public String b;
}

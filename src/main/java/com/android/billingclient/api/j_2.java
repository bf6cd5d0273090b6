package com.android.billingclient.api;

/**
 * A billing result (BillingResult) as the shell reads and writes it: a is the response code, b the
 * debug message.
 */
public final class j_2 {
    public int a;
    public String b;

    public j_2() {}

    public j_2(BillingResult result) {
        a = result.getResponseCode();
        b = result.getDebugMessage();
    }

    j_2(int code) {
        a = code;
        b = "";
    }
}

// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** The billing results the shell answers with. */
public final class j0_2 {
    public static final j_2 b = new j_2(3, "no billing service on this device");
    public static final j_2 c = new j_2(5, "a connection is already being made");
    public static final j_2 d = new j_2(5, "no SKU type given");
    public static final j_2 e = new j_2(5, "no purchase type given");
    public static final j_2 h = new j_2(0, "");
    public static final j_2 i = new j_2(-1, "not connected to the billing service");
    public static final j_2 n = new j_2(-2, "feature not supported");
    static final j_2 timeout = new j_2(-3, "the billing service did not answer in time");
    static final j_2 error = new j_2(6, "the request could not be sent");

    private j0_2() {
    }
}

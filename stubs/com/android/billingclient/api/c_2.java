// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * The parameters of a purchase flow, filled field by field: a the obfuscated account id, b the
 * products, c the SKUs; a() gives the parameters to launch with.
 */
public final class c_2 {
    public String a;
    public ArrayList<e_2> b;
    public ArrayList<SkuDetails> c;

    public c_2 a() {
        c_2 params = new c_2();
        params.a = a;
        params.b = b == null ? null : new ArrayList<>(b);
        params.c = c == null ? null : new ArrayList<>(c);
        return params;
    }
}

// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

/** A billing result: a is the response code, b the debug message. */
public final class j_2 {
    public int a;
    public String b;

    public j_2() {
    }

    j_2(int code, String message) {
        a = code;
        b = message;
    }
}

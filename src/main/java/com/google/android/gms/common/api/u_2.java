package com.google.android.gms.common.api;

/** Play services' ResolvableApiException under the name the code's status exception extends. */
public class u_2 extends ResolvableApiException {
    public u_2(Status status) {
        super(status);
    }
}

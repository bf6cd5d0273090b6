package com.google.android.gms.common.api;

/** Play services' ApiException under the name the code's status exceptions extend. */
public class l_2 extends ApiException {
    public l_2(Status status) {
        super(status);
    }
}

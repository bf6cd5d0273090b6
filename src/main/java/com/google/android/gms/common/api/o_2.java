package com.google.android.gms.common.api;

/** Play services' GoogleApiClient.ConnectionCallbacks under the name the code's clients take. */
public interface o_2 extends GoogleApiClient.ConnectionCallbacks {
}

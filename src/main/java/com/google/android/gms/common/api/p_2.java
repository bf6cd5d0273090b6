package com.google.android.gms.common.api;

/** Play services' GoogleApiClient.OnConnectionFailedListener under the name the code's clients take. */
public interface p_2 extends GoogleApiClient.OnConnectionFailedListener {
}

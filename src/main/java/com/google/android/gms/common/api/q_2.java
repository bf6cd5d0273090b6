package com.google.android.gms.common.api;

/** Play services' GoogleApiClient under the name the code's API calls are made on. */
public abstract class q_2 extends GoogleApiClient {
}

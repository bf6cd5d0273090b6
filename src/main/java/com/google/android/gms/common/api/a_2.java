package com.google.android.gms.common.api;

/**
 * Play services' Api.AbstractClientBuilder under the name the code's client builders extend: each
 * builds the client of one API from the connection's settings, options and callbacks.
 */
public abstract class a_2 extends Api.AbstractClientBuilder<Api.Client, Object> {
}

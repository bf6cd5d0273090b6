package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.j_2;

/**
 * Play services' Api.AbstractClientBuilder under the name the code's client builders extend. They
 * build in the app's own form (settings as j_2, callbacks as o_2 and p_2); the form Play services
 * calls hands on to it.
 */
@SuppressWarnings("rawtypes")
public abstract class a_2 extends Api.AbstractClientBuilder {
    public abstract Api.Client buildClient(Context context, Looper looper, j_2 settings, Object options, o_2 callbacks, p_2 failedListener);

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        o_2 appCallbacks = callbacks instanceof o_2 ? (o_2) callbacks : new o_2() {
            @Override
            public void onConnected(Bundle connectionHint) {
                callbacks.onConnected(connectionHint);
            }

            @Override
            public void onConnectionSuspended(int cause) {
                callbacks.onConnectionSuspended(cause);
            }
        };
        p_2 appListener = failedListener instanceof p_2 ? (p_2) failedListener
                : (ConnectionResult result) -> failedListener.onConnectionFailed(result);
        return buildClient(context, looper, new j_2(settings), options, appCallbacks, appListener);
    }
}

/*
 * Stands for Play services' Instant Apps client (play-services-instantapps, not served): the
 * connection to the Instant Apps service whose context and service the app's calls (zzad) use.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public abstract class zzaf extends GmsClient<zzu> implements Api.Client {
    protected zzaf(Context context, Looper looper, int serviceId, ClientSettings settings,
                   GoogleApiClient.ConnectionCallbacks callbacks,
                   GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }
}

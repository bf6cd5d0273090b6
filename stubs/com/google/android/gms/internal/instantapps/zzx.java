/*
 * Stands for one of Play services' Instant Apps calls (play-services-instantapps, not served): the
 * query by key that zzy queues. It runs against the Instant Apps service, which is Play
 * services' own side and not on this host, so it completes with the status Play services gives a
 * call whose service is not connected.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import results.QueryResult;

final class zzx extends zzad<QueryResult> {
    zzx(zzy instantApps, GoogleApiClient client, String key) {
        super(client);
    }

    @Override
    public void zza(Context context, zzu service) {
        setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }

    @Override
    protected QueryResult createFailedResult(Status status) {
        return () -> status;
    }
}

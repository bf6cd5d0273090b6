package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.s_2;

/**
 * Play services' BaseImplementation.ApiMethodImpl under the name the code's API calls extend: a
 * call queued on a client (q_2) that runs doExecute against the API client registered under its
 * key, and completes as a pending result.
 */
public abstract class e_2<R extends Result, A extends Api.AnyClient> extends BaseImplementation.ApiMethodImpl<R, A>
        implements s_2<R> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected e_2(j_2 clientKey, q_2 client) {
        super((Api.AnyClientKey) clientKey.key, client);
    }

    /** Runs the call against the API client; declared here so calls run against an Api.AnyClient. */
    @Override
    protected abstract void doExecute(A client) throws RemoteException;
}

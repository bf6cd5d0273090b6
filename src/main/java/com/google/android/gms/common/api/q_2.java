package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.Set;

/**
 * Play services' GoogleApiClient under the name the code's API calls are queued on: a enqueues a
 * call, b executes one, and the static a is the set of every client built in this process.
 */
public abstract class q_2 extends GoogleApiClient {
    /**
     * The served set of all clients, seen under this name. Only GoogleApiClient.Builder adds to
     * it, and nothing in this program builds one, so here it stays empty.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Set<q_2> a = (Set) GoogleApiClient.getAllClients();

    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T a(T call) {
        return enqueue(call);
    }

    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T b(T call) {
        return execute(call);
    }
}

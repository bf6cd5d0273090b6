package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.v_2;

/**
 * Play services' BaseImplementation.ApiMethodImpl under the name the code's API calls extend: one
 * call, made on the client of the API it names through the given GoogleApiClient.
 */
public abstract class e_2<R extends v_2, A extends b_2> extends BaseImplementation.ApiMethodImpl<R, A> {
    public e_2(Api.AnyClientKey<A> clientKey, q_2 apiClient) {
        super(clientKey, apiClient);
    }

    public e_2(Api<?> api, q_2 apiClient) {
        super(api, apiClient);
    }
}

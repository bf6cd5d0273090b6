package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Play services' StatusPendingResult under the name the code completes status-only operations
 * with: a pending result that setResult(Status) completes.
 */
public class v_2 extends StatusPendingResult {
    public v_2(GoogleApiClient client) {
        super(client);
    }
}

package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Redirects an error dialog's click to the resolution intent, started for a result from a
 * lifecycle fragment with request code 2, the one Play services' connection manager waits for.
 */
public final class b0_2 extends c0_2 {
    public final Intent intent;
    public final LifecycleFragment fragment;

    public b0_2(Intent intent, LifecycleFragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    protected final void zaa() {
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}

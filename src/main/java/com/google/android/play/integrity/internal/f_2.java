package com.google.android.play.integrity.internal;

import android.os.IBinder;

/** The proxy of a Play Integrity service in another process: it hands out that service's binder. */
public final class f_2 implements h_2 {
    private final IBinder remote;

    public f_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Play services' GoogleApiManager as the code's sign-out reports to it: under the lock r, it
 * counts the sign-out in i and posts message 10 at the front of the handler n, which hands the
 * sign-out on to the served manager (GoogleApiManager.reportSignOut), so its clients sign out.
 */
public final class i_2 {
    public static final Object r = new Object();
    public static final i_2 s = new i_2();

    /** Sign-outs reported through this manager. */
    public final AtomicInteger i = new AtomicInteger();
    public final Handler n = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            if (message.what == 10) {
                GoogleApiManager.reportSignOut();
            }
        }
    };

    private i_2() {
    }
}

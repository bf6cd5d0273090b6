package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * AppUpdateInfo as the code reads it: a is the update availability, b the install status, a(options)
 * the intent that starts an update of those options (null if not allowed).
 */
public final class a_2 {
    public final AppUpdateInfo info;
    public final int a;
    public final int b;

    public a_2(AppUpdateInfo info) {
        this.info = info;
        a = info.updateAvailability();
        b = info.installStatus();
    }

    public PendingIntent a(c_2 options) {
        return info.zza(options.options);
    }
}

/*
 * Stands for the Instant Apps library's access to the instant app's package manager
 * (play-services-instantapps, not served): zza gives it for a context; the cookie of an instant
 * app is the platform's (PackageManager.get/setInstantAppCookie).
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.content.pm.PackageManager;

public final class zzao {
    private zzao() {}

    public static Cookies zza(Context context, boolean forThisApp) {
        return new Cookies(context.getPackageManager());
    }

    /** The instant app's cookie. */
    public static final class Cookies {
        private final PackageManager packageManager;

        Cookies(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public byte[] getInstantAppCookie() {
            return packageManager.getInstantAppCookie();
        }

        public void setInstantAppCookie(byte[] cookie) {
            packageManager.setInstantAppCookie(cookie);
        }
    }
}

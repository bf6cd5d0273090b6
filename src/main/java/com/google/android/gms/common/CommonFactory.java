package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * The connection-result and Google certificate query constructors the served library keeps
 * package-private, for the app's parcel creators.
 */
public final class CommonFactory {
    private CommonFactory() {
    }

    public static ConnectionResult newConnectionResult(int versionCode, int statusCode, PendingIntent resolution,
                                                       String message) {
        return new ConnectionResult(versionCode, statusCode, resolution, message);
    }

    /**
     * The served query has one more field than the app's parcel form; it takes its parcel
     * default (false), as when a parcel lacks it.
     */
    public static zzo newCertificateQuery(String callingPackage, boolean allowTestKeys,
                                          boolean ignoreTestKeysOverride, IBinder callingContext,
                                          boolean isChimeraPackage) {
        return new zzo(callingPackage, allowTestKeys, ignoreTestKeysOverride, callingContext, isChimeraPackage, false);
    }

    public static zzs newCertificateCheck(String callingPackage, IBinder certificate, boolean allowTestKeys,
                                          boolean ignoreTestKeysOverride) {
        return new zzs(callingPackage, certificate, allowTestKeys, ignoreTestKeysOverride);
    }
}

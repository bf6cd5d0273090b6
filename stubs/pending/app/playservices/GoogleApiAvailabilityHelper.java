/*
 * Temporary compile stand-in for app.playservices.GoogleApiAvailabilityHelper
 * (src/main/java/app/playservices/GoogleApiAvailabilityHelper.java), the app's copy of Play
 * services' GoogleApiAvailability, not built yet (issue 10). The integrity request names it. Only
 * the member that request calls, handing on to the served GoogleApiAvailability. Delete this file
 * when the real class comes into the build (the duplicate class then stops the build).
 */
package app.playservices;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GoogleApiAvailabilityHelper {
    public static final GoogleApiAvailabilityHelper INSTANCE = new GoogleApiAvailabilityHelper();

    private GoogleApiAvailabilityHelper() {}

    public int getErrorCode(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}

package app.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Play services' GoogleApiAvailabilityLight under the name the app's availability helper extends:
 * the checks hand on to the served one. Showing the error notification is the helper's.
 */
public abstract class PlayServicesAvailability {
    @Nullable
    public Intent getResolutionIntent(@Nullable Context context, @Nullable String attributionTag, int errorCode) {
        return GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(context, errorCode, attributionTag);
    }

    public int getErrorCode(@NonNull Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }

    public int checkAvailability(@NonNull Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }

    /** The status the availability handler reports on: that of the installed Play services. */
    public int getAvailabilityStatus(@NonNull Context context) {
        return getErrorCode(context);
    }

    public abstract void showErrorNotification(Context context, int errorCode, @Nullable PendingIntent pendingIntent);
}

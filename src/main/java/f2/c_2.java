package f2;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** GoogleApiAvailability under the name the code calls: d is the shared instance, b checks a device. */
public final class c_2 {
    public static final c_2 d = new c_2();

    private c_2() {
    }

    public int b(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}

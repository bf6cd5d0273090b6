/*
 * Temporary compile stand-in for com.sellerex.titan.LocationService
 * (src/main/java/com/sellerex/titan/LocationService.java), not built yet (issue 8). The support
 * core's app.helpshift.launch.ReportTask (its breadcrumb task, which HelpshiftTitan.leaveBreadcrumb
 * reaches) shares a class with the location listener's removal and names these members. Nothing
 * makes one. Delete this file when the real class comes into the build (the duplicate class then
 * stops the build).
 */
package com.sellerex.titan;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationService implements LocationListener, GameApp.ActivityEventListener {
    public final GameApp game = null;
    public final LocationManager locationManager = null;

    private LocationService() {}

    @Override
    public void onLocationChanged(Location location) {
        throw new UnsupportedOperationException("the location service is not built yet");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        throw new UnsupportedOperationException("the location service is not built yet");
    }
}

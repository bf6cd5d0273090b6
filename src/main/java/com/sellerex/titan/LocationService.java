/*
 * Receives platform location updates, keeps the latest fix in a static field and forwards each fix
 * to the game's view through a task. Starting updates, stopping them and opening the system
 * settings screen are each handed to tasks run on the UI thread. The service also receives
 * permission results: for request code 1 it unregisters itself and posts the update task for each
 * required permission that was granted. isBetterLocation is a static helper that ranks two fixes
 * by age, accuracy and provider.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.api.internal.LocationChangedTask;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.FutureTask;

import app.helpshift.launch.ReportTask;

import app.bridge2.LocationPermissionTask;
import app.bridge2.LocationUpdateTask;
import app.bridge2.LocationActionLauncher;

public class LocationService implements LocationListener, GameApp.ActivityEventListener
{
    public final GameApp game;

    /**
     * Overwritten by every onLocationChanged call, whether or not the new fix ranks better under
     * isBetterLocation.
     */
    public static Location lastLocation;

    /**
     * Holds exactly one permission name, built in the constructor. onRequestPermissionsResult
     * checks each entry against the grant results.
     */
    public final String[] requiredPermissions;

    public long updateIntervalMs;

    public final LocationManager locationManager;

    /**
     * Builds the permission name and the system service name from character arrays at run time,
     * then asks the game for that service. GameApp.getInstance() must already return an instance,
     * or the getSystemService call throws.
     */
    public LocationService()
    {
        String[] permissions = new String[1];
        // Subtraction binds tighter than ^, so the seed is (-111 - 1628432976) XOR the mask.
        char[] chars = buildChars(-111 - 1628432976 ^ 0xb8a7f25c);
        permissions[0] = new String(chars).intern();
        requiredPermissions = permissions;
        game = GameApp.getInstance();
        // Each character is derived by XOR from index 3, directly or through other slots, so every
        // element must be assigned before it is read and these lines cannot be reordered freely.
        char[] serviceChars = new char[8];
        serviceChars[3] = (char) (0xffff9c75 ^ 0xffff9c14);
        serviceChars[7] = (char) (serviceChars[3] ^ 0xf);
        serviceChars[0] = (char) (serviceChars[3] ^ 0xd);
        serviceChars[2] = (char) (serviceChars[3] ^ 2);
        serviceChars[5] = (char) (serviceChars[0] ^ 5);
        serviceChars[6] = (char) (serviceChars[2] ^ 0xc);
        serviceChars[4] = (char) (serviceChars[5] ^ 0x1d);
        serviceChars[1] = (char) (serviceChars[2] ^ 0xc);
        locationManager = (LocationManager)game.getSystemService(new String(serviceChars).intern());
    }

    public void init(long interval)
    {
        updateIntervalMs = interval;
    }

    /**
     * Reads a secure setting by its looked-up name. If the setting is missing, a warning is logged
     * and the mode stays 0, which equals LOCATION_MODE_OFF, so the method returns false. Any other
     * mode returns true.
     */
    public boolean isEnabled()
    {
        int locationMode = 0;
        boolean isEnabled = false;

        try
        {
            locationMode = Settings.Secure.getInt(game.getContentResolver(), StringLookup.get(6291));
        }

        catch (Settings.SettingNotFoundException e)
        {
            SentryLogcatAdapter.w(StringLookup.get(6292), StringLookup.get(6293), e);
        }

        if (locationMode != Settings.Secure.LOCATION_MODE_OFF)
        {
            // location is enabled
            isEnabled = true;
        }
        return isEnabled;
    }

    /**
     * Decides in this order. A non-null fix beats a null best, and a null fix never wins. An age
     * gap beyond two minutes decides outright. After that, a more accurate fix wins, a newer fix
     * that is not less accurate wins, and a newer fix from the same provider wins unless it is
     * worse by more than 200. For example, a fix that is 30 s newer and 50 less accurate from the
     * same provider gives accuracyDelta 50 and wins under the last rule; at 250 less accurate it
     * loses.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation)
    {
        if (currentBestLocation == null && location != null)
        {
            // A new location is always better than no location
            return true;
        }
        if (location == null)
        {
            // null location is never better than anything
            return false;
        }
        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // 120000 ms, so a gap of exactly two minutes counts as neither significantly newer nor
        // significantly older.
        boolean isSignificantlyNewer = timeDelta > 1000 * 2 * 60;
        boolean isSignificantlyOlder = timeDelta < -1000 * 2 * 60;
        boolean isNewer = timeDelta > 0;
        // If it's been more than two minutes since the current location, use the new location
        if (isSignificantlyNewer)
        {
            return true;
            // If the new location is more than two minutes older, it must be worse
        }
        if (isSignificantlyOlder)
        {
            return false;
        }
        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        // Check if the old and new location are from the same provider
        String provider1 = location.getProvider();
        String provider2 = currentBestLocation.getProvider();
        // Two null providers count as the same provider.
        boolean isFromSameProvider = provider1 == null ? provider2 == null : provider1.equals(provider2);
        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate)
        {
            return true;
        }
        if (isNewer && !isLessAccurate)
        {
            return true;
        }
        return (isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
    }

    /**
     * Stores the fix before posting the task, so lastLocation already holds it when the task runs.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        lastLocation = location;

        LocationChangedTask locationChangedTask = new LocationChangedTask(this, location);
        game.runOnView(locationChangedTask);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onProviderDisabled(String provider)
    {
    }

    /**
     * Declared native, so its body comes from a loaded native library and not from Java.
     */
    public static native void locationChanged(long lastUpdateMilliseconds, double latitude, double longitude);

    public void startUpdatingLocation()
    {
        GameApp.getInstance().runOnUiThread(new LocationPermissionTask(this, this));
    }

    @SuppressLint("MissingPermission")
    public void stopUpdatingLocation()
    {
        GameApp.getInstance().runOnUiThread(new ReportTask(this, this));
    }

    /**
     * Posts the launcher to the UI thread and then waits on get() for its Boolean. An exception
     * from the callable is logged with its cause, and any failure leaves the result false.
     */
    public boolean showSystemSettings()
    {
        boolean result = false;
        try
        {
          FutureTask<Boolean> runnable = new FutureTask<>(new LocationActionLauncher(this));
          game.runOnUiThread(runnable);
          try
          {
            result = runnable.get();
          }
          catch (Exception e)
          {
            Throwable cause = e.getCause();
            SentryLogcatAdapter.e(StringLookup.get(6296), StringLookup.get(6297), cause);
          }
        }
        catch (Exception exception)
        {
          // nothing to do here
        }
        return result;
    }

    /**
     * Only request code 1 is handled, and the listener removes itself first. A required permission
     * counts as granted only when its name appears in permissions with PERMISSION_GRANTED at the
     * same index. Otherwise a warning and the permission name are logged, and updates are not
     * started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 1)
        {
            game.removeActivityEventListener(this);

            for (String requiredPermission : requiredPermissions)
            {
                boolean isPermissionGranted = false;
                for (int i = 0; i < permissions.length; ++i)
                {
                    if (permissions[i].equals(requiredPermission) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        isPermissionGranted = true;
                        break;
                    }
                }

                if (!isPermissionGranted)
                {
                    String tag = StringLookup.get(6294);
                    SentryLogcatAdapter.w(tag, StringLookup.get(6295));
                    SentryLogcatAdapter.w(tag, requiredPermission);
                } else
                {
                  GameApp.getInstance().runOnUiThread(new LocationUpdateTask(this, this));
                }
            }
        }
    }

    /**
     * Fills all 39 slots from the seed. Index 3 comes from the seed, and every other slot is an
     * earlier-filled slot XORed with a constant, so changing the assignment order changes the
     * result.
     */
    private static char[] buildChars(int seed)
    {
        char[] chars = new char[39];
        chars[3] = (char) (0xffffe76f ^ seed);
        chars[21] = (char) (chars[3] ^ 0x31);
        chars[29] = (char) (chars[3] ^ 0x37);
        chars[9] = (char) (chars[29] ^ 0x20);
        chars[27] = (char) (chars[21] ^ 0xa);
        chars[24] = (char) (chars[9] ^ 0x36);
        chars[38] = (char) (chars[24] ^ 0x1d);
        chars[16] = (char) (chars[29] ^ 0x2a);
        chars[30] = (char) (chars[38] ^ 0x11);
        chars[10] = (char) (chars[16] ^ 0x1d);
        chars[36] = (char) (chars[29] ^ 0xc);
        chars[8] = (char) (chars[24] ^ 0x23);
        chars[37] = (char) (chars[10] ^ 0x3d);
        chars[19] = (char) (chars[29] ^ 4);
        chars[28] = (char) (chars[38] ^ 0);
        chars[31] = (char) (chars[24] ^ 0x1f);
        chars[25] = (char) (chars[30] ^ 0);
        chars[2] = (char) (chars[37] ^ 0x2b);
        chars[15] = (char) (chars[19] ^ 0x28);
        chars[12] = (char) (chars[2] ^ 0xd);
        chars[18] = (char) (chars[3] ^ 0x5c);
        chars[22] = (char) (chars[3] ^ 0x37);
        chars[13] = (char) (chars[9] ^ 0x16);
        chars[35] = (char) (chars[24] ^ 7);
        chars[11] = (char) (chars[8] ^ 0x1d);
        chars[5] = (char) (chars[2] ^ 0xd);
        chars[23] = (char) (chars[22] ^ 0x16);
        chars[7] = (char) (chars[15] ^ 0x47);
        chars[4] = (char) (chars[28] ^ 0x21);
        chars[6] = (char) (chars[10] ^ 0x16);
        chars[33] = (char) (chars[28] ^ 0xd);
        chars[26] = (char) (chars[3] ^ 0x34);
        chars[17] = (char) (chars[16] ^ 1);
        chars[32] = (char) (chars[17] ^ 0x21);
        chars[1] = (char) (chars[12] ^ 7);
        chars[34] = (char) (chars[27] ^ 8);
        chars[20] = (char) (chars[22] ^ 6);
        chars[14] = (char) (chars[6] ^ 0x17);
        chars[0] = (char) (chars[30] ^ 0x3e);
        return chars;
    }
}

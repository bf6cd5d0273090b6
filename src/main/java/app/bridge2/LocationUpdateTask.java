/*
 * Seeds a location service with the best last known fix, then subscribes it to live updates. Two
 * providers, named by strings built inside run, are asked for their last known location. Each fix
 * replaces the static LocationService.lastLocation only when LocationService.isBetterLocation
 * prefers it, and that field is shared by all LocationService instances. Any stored fix is pushed
 * straight into onLocationChanged. Then the best enabled provider for fine accuracy is chosen and
 * the listener field is registered with it. A missing provider or a SecurityException only
 * produces a log line.
 */
package app.bridge2;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.sellerex.titan.LocationService;

import io.sentry.android.core.SentryLogcatAdapter;

public final class LocationUpdateTask implements Runnable {

    /**
     * Service whose location manager is queried and whose onLocationChanged receives the seeded
     * fix.
     */
    public final LocationService locationService;
    /**
     * Receiver registered for live updates; LocationPermissionTask passes the same service for
     * both fields.
     */
    public final LocationService listener;

    public LocationUpdateTask(LocationService locationService, LocationService locationService2) {
        this.locationService = locationService;
        this.listener = locationService2;
    }

    @Override
    public final void run() {
        // Log tag built by chained XOR, each character from one set earlier; it is shared by the
        // no-provider and exception log calls.
        char[] tagChars = new char[15];
        tagChars[3] = (char) (507 ^ 410);
        tagChars[2] = (char) (tagChars[3] ^ 2);
        tagChars[10] = (char) (tagChars[3] ^ 19);
        tagChars[7] = (char) (tagChars[10] ^ 28);
        tagChars[13] = (char) (tagChars[7] ^ 13);
        tagChars[9] = (char) (tagChars[13] ^ 6);
        tagChars[0] = (char) (tagChars[13] ^ 47);
        tagChars[14] = (char) (tagChars[3] ^ 4);
        tagChars[6] = (char) (tagChars[2] ^ 12);
        tagChars[12] = (char) (tagChars[2] ^ 10);
        tagChars[11] = (char) (tagChars[6] ^ 25);
        tagChars[5] = (char) (tagChars[6] ^ 6);
        tagChars[4] = (char) (tagChars[2] ^ 23);
        tagChars[1] = (char) (tagChars[7] ^ 1);
        tagChars[8] = (char) (tagChars[12] ^ 58);
        
        String tag = new String(tagChars).intern();
        LocationService locationService = this.locationService;
        // The provider queries, the seeding and the update registration share one try, so a
        // SecurityException at any step skips the rest. If it comes from requestLocationUpdates,
        // lastLocation has already been updated and onLocationChanged already called.
        try {
            LocationManager locationManager = locationService.locationManager;
            // Name of the first provider queried, built the same chained way; its fix is the one
            // compared second.
            char[] providerChars = new char[7];
            providerChars[1] = (char) (0xe7f ^ 0xe1a);
            providerChars[2] = (char) (providerChars[1] ^ 17);
            providerChars[4] = (char) (providerChars[1] ^ 10);
            providerChars[5] = (char) (providerChars[4] ^ 29);
            providerChars[3] = (char) (providerChars[2] ^ 3);
            providerChars[0] = (char) (providerChars[2] ^ 26);
            providerChars[6] = (char) (providerChars[1] ^ 14);
            Location location = locationManager.getLastKnownLocation(new String(providerChars).intern());
            // Name of the second provider queried; its fix is compared first.
            char[] providerChars2 = new char[3];
            providerChars2[0] = (char) (0x5f07 ^ 0x5f60);
            providerChars2[2] = (char) (providerChars2[0] ^ 20);
            providerChars2[1] = (char) (providerChars2[2] ^ 3);
            Location location2 = locationManager.getLastKnownLocation(new String(providerChars2).intern());
            // Keep whichever known fix is better than the one stored so far
            if (LocationService.isBetterLocation(location2, LocationService.lastLocation)) {
                LocationService.lastLocation = location2;
            }
            // Runs after the other comparison, so when both fixes qualify this one has to beat the
            // other provider's fix, not just the value stored before this run.
            if (LocationService.isBetterLocation(location, LocationService.lastLocation)) {
                LocationService.lastLocation = location;
            }
            // Reads the shared field, not the local fixes, so a fix kept from an earlier run is
            // delivered again when neither new fix beats it.
            Location location3 = LocationService.lastLocation;
            if (location3 != null) {
                location3.toString();
                // Delivers the fix at once, before any live update is requested, so the service
                // has a position even if no provider is found below.
                locationService.onLocationChanged(location3);
            }
            // Accuracy 1 is Criteria.ACCURACY_FINE; getBestProvider with true considers only
            // enabled providers and returns null when none fits.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(1);
            String bestProvider = locationService.locationManager.getBestProvider(criteria, true);
            locationService.getClass();
            // With no provider, nothing is registered and only a debug line is written; any seeded
            // fix has already been delivered above.
            if (bestProvider == null) {
                // Builds the log message for this case by the same chained XOR, so the order of
                // the assignments has to stay as it is.
                char[] noProviderChars = new char[58];
                noProviderChars[30] = (char) (0xffffe33e ^ 0xffffe34c);
                noProviderChars[15] = (char) (noProviderChars[30] ^ 92);
                noProviderChars[48] = (char) (noProviderChars[30] ^ 22);
                noProviderChars[54] = (char) (noProviderChars[48] ^ 10);
                noProviderChars[47] = (char) (noProviderChars[30] ^ 27);
                noProviderChars[29] = (char) (noProviderChars[30] ^ 38);
                noProviderChars[20] = (char) (noProviderChars[29] ^ 32);
                noProviderChars[33] = (char) (noProviderChars[15] ^ 69);
                noProviderChars[37] = (char) (noProviderChars[30] ^ 92);
                noProviderChars[17] = (char) (noProviderChars[20] ^ 0);
                noProviderChars[10] = (char) (noProviderChars[48] ^ 22);
                noProviderChars[22] = (char) (noProviderChars[47] ^ 6);
                noProviderChars[46] = (char) (noProviderChars[20] ^ 2);
                noProviderChars[25] = (char) (noProviderChars[20] ^ 0);
                noProviderChars[24] = (char) (noProviderChars[10] ^ 19);
                noProviderChars[55] = (char) (noProviderChars[54] ^ 27);
                noProviderChars[57] = (char) (noProviderChars[33] ^ 7);
                noProviderChars[12] = (char) (noProviderChars[29] ^ 61);
                noProviderChars[50] = (char) (noProviderChars[22] ^ 29);
                noProviderChars[11] = (char) (noProviderChars[17] ^ 2);
                noProviderChars[19] = (char) (noProviderChars[37] ^ 92);
                noProviderChars[26] = (char) (noProviderChars[55] ^ 28);
                noProviderChars[51] = (char) (noProviderChars[25] ^ 84);
                noProviderChars[5] = (char) (noProviderChars[55] ^ 28);
                noProviderChars[0] = (char) (noProviderChars[55] ^ 57);
                noProviderChars[43] = (char) (noProviderChars[33] ^ 59);
                noProviderChars[53] = (char) (noProviderChars[46] ^ 86);
                noProviderChars[1] = (char) (noProviderChars[48] ^ 11);
                noProviderChars[21] = (char) (noProviderChars[51] ^ 108);
                noProviderChars[32] = (char) (noProviderChars[24] ^ 2);
                noProviderChars[9] = (char) (noProviderChars[57] ^ 9);
                noProviderChars[38] = (char) (noProviderChars[50] ^ 0);
                noProviderChars[8] = (char) (noProviderChars[43] ^ 3);
                noProviderChars[14] = (char) (noProviderChars[20] ^ 17);
                noProviderChars[42] = (char) (noProviderChars[29] ^ 57);
                noProviderChars[39] = (char) (noProviderChars[57] ^ 25);
                noProviderChars[49] = (char) (noProviderChars[22] ^ 10);
                noProviderChars[18] = (char) (noProviderChars[22] ^ 14);
                noProviderChars[44] = (char) (noProviderChars[19] ^ 0);
                noProviderChars[35] = (char) (noProviderChars[42] ^ 3);
                noProviderChars[13] = (char) (noProviderChars[22] ^ 12);
                noProviderChars[7] = (char) (noProviderChars[53] ^ 78);
                noProviderChars[34] = (char) (noProviderChars[17] ^ 29);
                noProviderChars[28] = (char) (noProviderChars[48] ^ 10);
                noProviderChars[40] = (char) (noProviderChars[17] ^ 26);
                noProviderChars[45] = (char) (noProviderChars[35] ^ 1);
                noProviderChars[16] = (char) (noProviderChars[21] ^ 63);
                noProviderChars[56] = (char) (noProviderChars[21] ^ 32);
                noProviderChars[31] = (char) (noProviderChars[8] ^ 50);
                noProviderChars[2] = (char) (noProviderChars[47] ^ 10);
                noProviderChars[36] = (char) (noProviderChars[42] ^ 10);
                noProviderChars[3] = (char) (noProviderChars[18] ^ 0);
                noProviderChars[6] = (char) (noProviderChars[53] ^ 79);
                noProviderChars[52] = (char) (noProviderChars[36] ^ 90);
                noProviderChars[27] = (char) (noProviderChars[9] ^ 10);
                noProviderChars[23] = (char) (noProviderChars[15] ^ 77);
                noProviderChars[41] = (char) (noProviderChars[54] ^ 78);
                noProviderChars[4] = (char) (noProviderChars[27] ^ 27);
                String message = new String(noProviderChars).intern();
                SentryLogcatAdapter.d(tag, message);
            } else {
                // Registers the listener field, not the service, with a minimum interval of 1000
                // ms and a minimum distance of 10 metres between updates.
                locationService.locationManager.requestLocationUpdates(bestProvider, 1000L, 10.0F, this.listener);
            }
        } catch (SecurityException e) {
            // Builds the message for the permission failure by the same chained XOR as the other
            // strings.
            char[] messageChars = new char[51];
            messageChars[28] = (char) (0x595c ^ 0x592e);
            messageChars[4] = (char) (messageChars[28] ^ 0);
            messageChars[49] = (char) (messageChars[4] ^ 29);
            messageChars[5] = (char) (messageChars[4] ^ 27);
            messageChars[35] = (char) (messageChars[28] ^ 0);
            messageChars[37] = (char) (messageChars[5] ^ 10);
            messageChars[16] = (char) (messageChars[37] ^ 12);
            messageChars[22] = (char) (messageChars[4] ^ 30);
            messageChars[23] = (char) (messageChars[5] ^ 12);
            messageChars[42] = (char) (messageChars[22] ^ 76);
            messageChars[31] = (char) (messageChars[4] ^ 28);
            messageChars[0] = (char) (messageChars[42] ^ 115);
            messageChars[11] = (char) (messageChars[42] ^ 67);
            messageChars[43] = (char) (messageChars[42] ^ 76);
            messageChars[7] = (char) (messageChars[35] ^ 11);
            messageChars[34] = (char) (messageChars[5] ^ 29);
            messageChars[40] = (char) (messageChars[31] ^ 0);
            messageChars[20] = (char) (messageChars[34] ^ 28);
            messageChars[46] = (char) (messageChars[37] ^ 2);
            messageChars[19] = (char) (messageChars[7] ^ 14);
            messageChars[10] = (char) (messageChars[23] ^ 29);
            messageChars[44] = (char) (messageChars[7] ^ 22);
            messageChars[17] = (char) (messageChars[28] ^ 28);
            messageChars[38] = (char) (messageChars[16] ^ 4);
            messageChars[14] = (char) (messageChars[0] ^ 39);
            messageChars[21] = (char) (messageChars[44] ^ 6);
            messageChars[18] = (char) (messageChars[19] ^ 87);
            messageChars[1] = (char) (messageChars[7] ^ 28);
            messageChars[13] = (char) (messageChars[19] ^ 7);
            messageChars[29] = (char) (messageChars[28] ^ 6);
            messageChars[2] = (char) (messageChars[23] ^ 6);
            messageChars[6] = (char) (messageChars[17] ^ 26);
            messageChars[25] = (char) (messageChars[18] ^ 83);
            messageChars[36] = (char) (messageChars[23] ^ 4);
            messageChars[27] = (char) (messageChars[16] ^ 14);
            messageChars[15] = (char) (messageChars[49] ^ 6);
            messageChars[3] = (char) (messageChars[6] ^ 1);
            messageChars[39] = (char) (messageChars[11] ^ 10);
            messageChars[8] = (char) (messageChars[2] ^ 67);
            messageChars[41] = (char) (messageChars[28] ^ 21);
            messageChars[32] = (char) (messageChars[23] ^ 2);
            messageChars[9] = (char) (messageChars[36] ^ 36);
            messageChars[50] = (char) (messageChars[41] ^ 9);
            messageChars[45] = (char) (messageChars[50] ^ 13);
            messageChars[26] = (char) (messageChars[17] ^ 26);
            messageChars[47] = (char) (messageChars[5] ^ 29);
            messageChars[30] = (char) (messageChars[20] ^ 1);
            messageChars[24] = (char) (messageChars[2] ^ 67);
            messageChars[12] = (char) (messageChars[39] ^ 12);
            messageChars[33] = (char) (messageChars[43] ^ 76);
            messageChars[48] = (char) (messageChars[13] ^ 25);
            String message = new String(messageChars).intern();
            SentryLogcatAdapter.e(tag, message, e);
        }
    }
}

/*
 * Checks one runtime permission, then either requests permissions or starts location updates. The
 * permission name comes from buildKeyChars with a key computed from constants. When the check does
 * not return 0, the listener is registered with the game activity and the service's
 * requiredPermissions are requested with request code 1, and the run ends there. When it returns
 * 0, a LocationUpdateTask is posted to the app's UI thread.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.LocationService;

import permissions.PermissionRequester;
import compat.ContextColorCompat;

public final class LocationPermissionTask implements Runnable {

    /**
     * Service whose game activity and requiredPermissions array drive both the check and the
     * request.
     */
    public final LocationService locationService;
    /**
     * Used only on the request path, where it is added as an activity event listener.
     */
    public final LocationService listener;

    public LocationPermissionTask(LocationService locationService, LocationService locationService2) {
        this.locationService = locationService;
        this.listener = locationService2;
    }

    @Override
    public final void run() {
        LocationService locationService = this.locationService;
        // Without the permission, ask for it; otherwise start location updates on the UI thread
        if (ContextColorCompat.checkSelfPermission(locationService.game, new String(buildKeyChars((0x2BFA95F3 ^ 0x5AB11515) - 53)).intern()) != 0) {
            locationService.game.addActivityEventListener(this.listener);
            // Requests the whole requiredPermissions array, not just the single permission checked
            // above.
            PermissionRequester.requestPermissions(locationService.game, locationService.requiredPermissions, 1);
            return;
        }
        // Passes the service as both the queried service and the update listener; the listener
        // field is not used on this path.
        GameApp.getInstance().runOnUiThread(new LocationUpdateTask(locationService, locationService));
    }

    /**
     * Returns 39 characters: the first comes from XOR of a constant with key, and every other one
     * by XOR with a character already set, so each depends on key and the assignments must keep
     * this order.
     */
    private static char[] buildKeyChars(int key) {
        char[] keyChars = new char[39];
        keyChars[25] = (char) (0xffff80ee ^ key);
        keyChars[36] = (char) (keyChars[25] ^ 22);
        keyChars[27] = (char) (keyChars[25] ^ 22);
        keyChars[11] = (char) (keyChars[36] ^ 36);
        keyChars[37] = (char) (keyChars[25] ^ 16);
        keyChars[21] = (char) (keyChars[25] ^ 28);
        keyChars[20] = (char) (keyChars[25] ^ 28);
        keyChars[28] = (char) (keyChars[21] ^ 13);
        keyChars[33] = (char) (keyChars[37] ^ 12);
        keyChars[13] = (char) (keyChars[21] ^ 48);
        keyChars[0] = (char) (keyChars[37] ^ 46);
        keyChars[35] = (char) (keyChars[28] ^ 26);
        keyChars[23] = (char) (keyChars[33] ^ 16);
        keyChars[26] = (char) (keyChars[20] ^ 5);
        keyChars[14] = (char) (keyChars[37] ^ 60);
        keyChars[31] = (char) (keyChars[35] ^ 24);
        keyChars[32] = (char) (keyChars[31] ^ 3);
        keyChars[17] = (char) (keyChars[33] ^ 45);
        keyChars[29] = (char) (keyChars[23] ^ 22);
        keyChars[12] = (char) (keyChars[23] ^ 58);
        keyChars[15] = (char) (keyChars[0] ^ 8);
        keyChars[24] = (char) (keyChars[37] ^ 28);
        keyChars[6] = (char) (keyChars[17] ^ 10);
        keyChars[8] = (char) (keyChars[13] ^ 3);
        keyChars[7] = (char) (keyChars[15] ^ 71);
        keyChars[19] = (char) (keyChars[21] ^ 2);
        keyChars[16] = (char) (keyChars[26] ^ 41);
        keyChars[5] = (char) (keyChars[0] ^ 8);
        keyChars[3] = (char) (keyChars[31] ^ 62);
        keyChars[9] = (char) (keyChars[12] ^ 12);
        keyChars[1] = (char) (keyChars[23] ^ 61);
        keyChars[38] = (char) (keyChars[16] ^ 33);
        keyChars[4] = (char) (keyChars[0] ^ 14);
        keyChars[10] = (char) (keyChars[7] ^ 92);
        keyChars[18] = (char) (keyChars[23] ^ 125);
        keyChars[2] = (char) (keyChars[10] ^ 22);
        keyChars[34] = (char) (keyChars[29] ^ 4);
        keyChars[30] = (char) (keyChars[5] ^ 54);
        keyChars[22] = (char) (keyChars[28] ^ 11);
        return keyChars;
    }
}

/*
 * Stands for the engine's side of com.sellerex.titan.LocationService: its native, reported with its
 * arguments (see Engine).
 */
package engine;

import com.sellerex.titan.LocationService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationService.class)
public class ShadowLocationService {
    @Implementation
    protected static void locationChanged(long lastUpdateMilliseconds, double latitude, double longitude) {
        Engine.record("LocationService.locationChanged", lastUpdateMilliseconds, latitude, longitude);
    }
}

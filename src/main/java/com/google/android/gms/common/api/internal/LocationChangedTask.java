package com.google.android.gms.common.api.internal;

import android.location.Location;

import com.sellerex.titan.LocationService;

/**
 * Hands a location fix to the engine on the game's view (LocationService.onLocationChanged): its
 * time and coordinates.
 */
public final class LocationChangedTask implements Runnable {
    public final LocationService service;
    public final Location location;

    public LocationChangedTask(LocationService service, Location location) {
        this.service = service;
        this.location = location;
    }

    @Override
    public final void run() {
        LocationService.locationChanged(location.getTime(), location.getLatitude(), location.getLongitude());
    }
}

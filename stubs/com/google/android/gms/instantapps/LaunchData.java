/*
 * Stands for Play services' Instant Apps LaunchData (play-services-instantapps, not served): what
 * an instant app is launched with, as the app's parcel creator rebuilds it.
 */
package com.google.android.gms.instantapps;

import android.content.Intent;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class LaunchData {
    public final Intent intent;
    public final String field3;
    public final String field4;
    public final BitmapTeleporter icon;

    public LaunchData(Intent intent, String field3, String field4, BitmapTeleporter icon) {
        this.intent = intent;
        this.field3 = field3;
        this.field4 = field4;
        this.icon = icon;
    }
}

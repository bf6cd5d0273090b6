/*
 * Stands for Play services' Instant Apps service interface (play-services-instantapps, not
 * served). The service is Play services' own side, which is not on this host, so it has no calls
 * here.
 */
package com.google.android.gms.internal.instantapps;

import android.os.IInterface;

public interface zzu extends IInterface {
}

/*
 * Stands for Play services' Instant Apps API (play-services-instantapps, not served): the API the
 * shell loads before it reaches the instant app's cookie (see zzao).
 */
package instantapps;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.k_2;

public final class InstantAppsApi {
    public static final k_2<f_2> API = new k_2<>("InstantApps.API");

    private InstantAppsApi() {}
}

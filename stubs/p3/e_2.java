/*
 * Stands for Play services' Instant Apps launch-data result (play-services-instantapps, not
 * served): a call's status and the launch data it got.
 */
package p3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.instantapps.LaunchData;

public interface e_2 extends Result {
    LaunchData zzb();
}

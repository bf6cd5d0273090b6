package stats;

import android.os.PowerManager;

import com.google.android.gms.common.stats.StatsUtils;

/**
 * Marks a wake lock's acquire or release for play-services' wake-lock statistics; hands on to
 * StatsUtils, which builds the event's key.
 */
public final class WakeLockMarker {
    private WakeLockMarker() {
    }

    public static String markSecureClaim(PowerManager.WakeLock wakeLock, String secondaryName) {
        return StatsUtils.getEventKey(wakeLock, secondaryName);
    }
}

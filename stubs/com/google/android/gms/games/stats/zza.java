// Stand-in for Play Games services (play-services-games, not served): a player's statistics, a row
// of a games data holder.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class zza extends DataBufferRef implements PlayerStats {
    public zza(DataHolder holder, int row) {
        super(holder, row);
    }
}

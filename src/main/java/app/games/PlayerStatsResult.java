package app.games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.stats.zza;

/**
 * Result built from a player stats data holder, which is closed afterwards
 */
public final class PlayerStatsResult extends DataHolderResult {

    public PlayerStatsResult(DataHolder holder) {
        super(holder);

        // The holder is closed even if reading row 0 throws; an empty holder is only closed.
        try {
            if (holder.getCount() > 0) {
                zza value = new zza(holder, 0);

                new PlayerStatsEntity(value);
            }
        }
        finally {
            holder.close();
        }
    }
}

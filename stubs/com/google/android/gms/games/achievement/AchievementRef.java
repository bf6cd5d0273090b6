// Stand-in for Play Games services (play-services-games, not served): one achievement row of a
// games data holder.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class AchievementRef extends DataBufferRef {
    public AchievementRef(DataHolder holder, int row) {
        super(holder, row);
    }
}

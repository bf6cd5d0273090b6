// Stand-in for Play Games services (play-services-games, not served): one game row of a games
// data holder.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class GameRef extends DataBufferRef implements Game {
    public GameRef(DataHolder holder, int row) {
        super(holder, row);
    }
}

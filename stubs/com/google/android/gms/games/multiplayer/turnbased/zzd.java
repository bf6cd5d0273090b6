// Stand-in for Play Games services (play-services-games, not served): one turn-based match, the
// run of rows of a games data holder that starts at row and spans count rows. No member of a
// match is read by the copies in this tree, so its frozen copy holds none.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class zzd extends DataBufferRef implements TurnBasedMatch {
    public final int count;

    public zzd(DataHolder holder, int row, int count) {
        super(holder, row);
        this.count = count;
    }

    @Override
    public TurnBasedMatch freeze() {
        return new TurnBasedMatch() {
            @Override
            public TurnBasedMatch freeze() {
                return this;
            }
        };
    }
}

// Stand-in for Play Games services (play-services-games, not served): one participant, the run of
// rows of a games data holder that starts at row and spans count rows.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class zza extends DataBufferRef implements Participant {
    public final int count;

    public zza(DataHolder holder, int row, int count) {
        super(holder, row);
        this.count = count;
    }
}

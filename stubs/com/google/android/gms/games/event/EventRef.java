// Stand-in for Play Games services (play-services-games, not served): one event row of a games
// data holder.
package com.google.android.gms.games.event;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class EventRef extends DataBufferRef {
    public EventRef(DataHolder holder, int row) {
        super(holder, row);
    }
}

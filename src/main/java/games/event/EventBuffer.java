/*
 * Exposes events from a DataHolder as a buffer, handing out an EventRef view for the requested
 * row.
 */
package games.event;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.event.EventRef;

import databuffer.AbstractDataBuffer;

public final class EventBuffer extends AbstractDataBuffer {

    public EventBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public final Object get(int position) {
        // There is no caching: each call allocates a new EventRef over the shared holder.
        return new EventRef(dataHolder, position);
    }
}

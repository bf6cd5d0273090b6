/*
 * Exposes rows of a DataHolder as game entries. get(i) builds a fresh GameRef view over row i on
 * every call, with no caching.
 */
package app.strings;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameRef;

public final class GameBuffer extends databuffer.AbstractDataBuffer {
    public GameBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int i) {
        return new GameRef(this.dataHolder, i);
    }
}

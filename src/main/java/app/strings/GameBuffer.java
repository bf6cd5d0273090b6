package app.strings;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameRef;

public final class GameBuffer extends g2.a_2 {
    public GameBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int i) {
        return new GameRef(this.c, i);
    }
}

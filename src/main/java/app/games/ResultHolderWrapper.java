/*
 * Stores the holder given at construction and returns that same instance from r(), without checks
 * or changes.
 */
package app.games;

import com.google.android.gms.games.internal.zzbq;
import com.google.android.gms.games.internal.zzc;

public final class ResultHolderWrapper extends zzc {

    public final zzbq resultHolder;

    public ResultHolderWrapper(final zzbq resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final zzbq r() {
        return resultHolder;
    }
}

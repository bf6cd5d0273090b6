/*
 * Passes its data holder unchanged to the TurnBasedMatchResult constructor and adds nothing.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class ReadOnlyBufferResult extends TurnBasedMatchResult {

    public ReadOnlyBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}

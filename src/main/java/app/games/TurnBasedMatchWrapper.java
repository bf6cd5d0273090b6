/*
 * Adds nothing to TurnBasedMatchResult; the constructor only passes the DataHolder up.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class TurnBasedMatchWrapper extends TurnBasedMatchResult {
	
	public TurnBasedMatchWrapper(DataHolder holder) {
		super(holder);
	}
}

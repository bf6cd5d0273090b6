/*
 * Adds nothing to DataHolderResult; the constructor only passes the DataHolder up.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderResultWrapper extends DataHolderResult {
	
	public DataHolderResultWrapper(DataHolder holder) {
		super(holder);
	}
}

/*
 * Adds nothing to DataHolderResult; the constructor only passes the DataHolder up.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class SimpleDataHolderResult extends DataHolderResult {
	
	public SimpleDataHolderResult(DataHolder holder) {
		super(holder);
	}
}

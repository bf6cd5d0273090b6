/*
 * Reads the first turn-based match out of a DataHolder through a TurnBasedMatchBuffer and keeps it
 * as a frozen copy. When the holder has no rows, match is null.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import app.turnbased.TurnBasedMatchBuffer;

public class TurnBasedMatchResult extends DataHolderResult {
	
	public final TurnBasedMatch match;
	
	public TurnBasedMatchResult(DataHolder holder) {
		super(holder);
		TurnBasedMatchBuffer buffer = new TurnBasedMatchBuffer(holder);
		try
		{
			int count = buffer.getCount();
			if(count > 0)
			{
				// freeze() runs before the buffer is released in the finally block, so the kept
				// match does not read from the released buffer.
				this.match = ((TurnBasedMatch) buffer.get(0)).freeze();
			}
			else
			{
				this.match = null;
			}
		}
		finally
		{
			buffer.release();
		}
	}
}

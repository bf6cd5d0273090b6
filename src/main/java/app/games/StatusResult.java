/*
 * A Result that carries only a Status, built once from a numeric code through
 * StringTable.createStatus.
 */
package app.games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.strings.StringTable;

public final class StatusResult implements Result {
	
	public final Status status;
	
	public StatusResult(int statusCode) {
		this.status = StringTable.createStatus(statusCode);
	}

	@Override
	public final Status getStatus() {
		return status;
	}
}

/*
 * Overrides Z to turn the status code into a Status through StringTable.createStatus, ignores the
 * text, and passes a StatusOnlyResult to the inherited J0.
 */
package app.games;

import com.google.android.gms.common.api.Status;

import app.strings.StringTable;

public final class ResultStatusCallback extends BaseResultCallback<Object> {
	
    public ResultStatusCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
	@Override
	public final void Z(int statusCode, String text)
    {
        Status status = StringTable.createStatus(statusCode);
		J0(new StatusOnlyResult(status));
    }
}

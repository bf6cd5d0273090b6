/*
 * Overrides r0 to wrap the status code in a StatusResult, ignores the text, and passes the result
 * to the inherited J0.
 */
package app.games;

public final class StatusCallback extends BaseResultCallback<Object> {
	
    public StatusCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> holder) {
        super(holder);
    }
	
	@Override
	public final void r0(int statusCode, String text)
    {
        J0(new StatusResult(statusCode));
    }
}

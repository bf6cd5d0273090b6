/*
 * Overrides W0 to pass a StatusFromCodeResult built from the status code to the inherited J0; the
 * text is ignored.
 */
package app.games;

public final class StringStatusCallback extends BaseResultCallback<Object> {
	
    public StringStatusCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
    @Override
	public final void W0(int statusCode, String text)
    {
        J0(new StatusFromCodeResult(statusCode));
    }
}

/*
 * Overrides L0 to wrap the received DataHolder in a ReadOnlyBufferResult and passes that result to
 * the inherited J0.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class LoadInvitationsCallback extends BaseResultCallback<Object> {
	
    public LoadInvitationsCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
	@Override
	public final void L0(DataHolder dataHolder)
    {
        J0(new ReadOnlyBufferResult(dataHolder));
    }
}

/*
 * Overrides k0 to wrap the received DataHolder in a TurnBasedMatchWrapper and passes that result
 * to the inherited J0.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class LoadMatchCallback extends BaseResultCallback<Object> {
	
    public LoadMatchCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> holder) {
        super(holder);
    }
	
	@Override
	public final void k0(DataHolder dataHolder)
    {
        J0(new TurnBasedMatchWrapper(dataHolder));
    }
}

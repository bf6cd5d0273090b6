/*
 * Overrides O to wrap the received DataHolder in a MetadataBufferResult and passes that result to
 * the inherited J0.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class LoadMatchesCallback extends BaseResultCallback<Object> {
	
    public LoadMatchesCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> holder) {
        super(holder);
    }
	
	@Override
	public final void O(DataHolder dataHolder)
    {
        J0(new MetadataBufferResult(dataHolder));
    }
}

/*
 * Overrides N to wrap the received DataHolder in a SnapshotMetadataResult and passes that result
 * to the inherited J0.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class LoadRoomsCallback extends BaseResultCallback<Object> {
	
    public LoadRoomsCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
	@Override
	public final void N(DataHolder dataHolder)
    {
        J0(new SnapshotMetadataResult(dataHolder));
    }
}

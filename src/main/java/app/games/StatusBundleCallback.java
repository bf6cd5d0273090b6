/*
 * Overrides o0 to build a Status from the code through StringTable and passes a BundleStatusResult
 * holding that Status and the bundle to the inherited J0.
 */
package app.games;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import app.strings.StringTable;

public final class StatusBundleCallback extends BaseResultCallback<Object> {
	
    public StatusBundleCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> holder) {
        super(holder);
    }
	
	@Override
	public final void o0(int statusCode, Bundle bundle)
    {
        // Setting the class loader lets Parcelables inside the bundle be unmarshalled with this
        // app's classes. The bundle must be non-null here.
        bundle.setClassLoader(StatusBundleCallback.class.getClassLoader());
        Status status = StringTable.createStatus(statusCode);
		J0(new BundleStatusResult(status, bundle));
    }
}

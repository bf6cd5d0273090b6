/*
 * Overrides w to pass a StatusWrapperResult to the inherited J0. The Status is built from the code
 * with a null message, and the capabilities argument is ignored.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.VideoCapabilities;

public final class VideoCapabilitiesCallback extends BaseResultCallback<Object> {
	
    public VideoCapabilitiesCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
	@Override
	public final void w(int statusCode, VideoCapabilities capabilities)
    {
        J0(new StatusWrapperResult(new Status(statusCode, null)));
    }
}

/*
 * Forwards an activity result to the image manager's camera result handler, casting both the
 * stored target and the delivered result to the types that handler expects.
 */
package com.sellerex.id.ui.customprofileimage;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CustomProfileImageActivityResultListener implements ActivityResultCallback {
    public final Object target;

    public CustomProfileImageActivityResultListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CustomProfileImageManager.handleCameraResult((CustomProfileImageManager) this.target, (ActivityResult) obj);
    }
}

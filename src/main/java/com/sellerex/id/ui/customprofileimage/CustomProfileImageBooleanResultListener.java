/*
 * Forwards a Boolean activity result to the image manager's permission handler with the stored
 * target. The callback is declared raw, so the result arrives as Object and is cast.
 */
package com.sellerex.id.ui.customprofileimage;

import androidx.activity.result.ActivityResultCallback;

public final class CustomProfileImageBooleanResultListener implements ActivityResultCallback {
    public final Object target;

    public CustomProfileImageBooleanResultListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CustomProfileImageManager.handlePermissionResult((CustomProfileImageManager) this.target, (Boolean) obj);
    }
}

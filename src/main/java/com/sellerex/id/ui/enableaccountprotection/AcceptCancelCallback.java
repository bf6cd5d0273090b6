/*
 * Adapts one stored target to two callback interfaces. As an activity-result callback it hands the
 * result to the phone page fragment's static handler. As a task success listener it unwraps the
 * key's value and passes it to an integrity API callback.
 */
package com.sellerex.id.ui.enableaccountprotection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sellerex.titan.googleplay.integrityapi.GooglePlayIntegrityApi$Callback;

public final class AcceptCancelCallback implements ActivityResultCallback, OnSuccessListener {
    /**
     * Cast to whatever type the invoked interface method expects, so registering this object for
     * the other callback kind throws ClassCastException.
     */
    public final Object target;

    public AcceptCancelCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        EnableAccountProtectionEnterPhonePageFragment.handleActivityResult((EnableAccountProtectionEnterPhonePageFragment) this.target,
                (ActivityResult) result);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        ((GooglePlayIntegrityApi$Callback) this.target).success(((app.integrity.Key) value).getValue());
    }
}

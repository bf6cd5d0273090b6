package com.google.android.gms.common.api.internal;

import android.app.Activity;

import com.sellerex.id.SupercellId;

/**
 * Shows the account SDK's error popup for the engine's error key over the game (titan
 * SupercellId.showErrorPopup), on the UI thread.
 */
public final class ShowErrorPopupTask implements Runnable {
    public final Object supercellId;
    public final String error;
    public final Activity activity;

    public ShowErrorPopupTask(Object supercellId, String error, Activity activity) {
        this.supercellId = supercellId;
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.showErrorPopup(activity, error);
    }
}

package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

/** Redirects an error dialog's click to the resolution intent, started for a result in an activity. */
public final class a0_2 extends c0_2 {
    public final int requestCode;
    public final Activity activity;
    public final Intent intent;

    public a0_2(int requestCode, Activity activity, Intent intent) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    protected final void zaa() {
        // No resolution intent (an error with none): the click only dismisses the dialog.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

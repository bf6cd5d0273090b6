package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

/**
 * AppUpdateManager as the code drives it: c asks for the update info, e and b register and
 * unregister an install-state listener, d starts a flexible update for an activity's result, a
 * completes a downloaded update.
 */
public final class b_2 {
    /** The request code the update flow's result comes back under. */
    public static final int REQUEST_CODE = 1;

    public final AppUpdateManager manager;

    public b_2(AppUpdateManager manager) {
        this.manager = manager;
    }

    public Task<a_2> c() {
        return manager.getAppUpdateInfo().continueWith(task -> new a_2(task.getResult()));
    }

    public void e(InstallStateUpdatedListener listener) {
        manager.registerListener(listener);
    }

    public void b(InstallStateUpdatedListener listener) {
        manager.unregisterListener(listener);
    }

    public boolean d(a_2 updateInfo, Activity activity) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(updateInfo.info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE);
    }

    public Task<Void> a() {
        return manager.completeUpdate();
    }
}

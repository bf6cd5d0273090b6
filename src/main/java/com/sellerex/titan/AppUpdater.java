/*
 * Starts an app update check. Under a lock on d_2, it creates a shared r_2 once and reuses it on
 * later calls, then takes b_2 from it as the static update manager. It creates a fresh
 * UpdateSession and asks the manager for a Task whose success and failure go to the two listeners.
 */
package com.sellerex.titan;

import android.content.Context;

import androidx.appcompat.app.o_2;

import app.util.UpdateSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.b_2;
import com.google.android.play.core.appupdate.d_2;
import com.google.android.play.core.appupdate.r_2;

import app.security.UpdateFailureListener;

import app.bridge2.UpdateSession;

public class AppUpdater {
    public static b_2 appUpdateManager;
    public static UpdateSession updateSession;

    public static void checkUpdate(GameApp gameApp) {
        Context context = gameApp.getApplicationContext();
        r_2 component;
        // The lock makes the null check and the assignment of d_2.a one step, so concurrent calls
        // create at most one r_2.
        synchronized (d_2.class) {
            if (d_2.a == null) {
                Context appContext = context.getApplicationContext();
                o_2 wrapper = new o_2(appContext != null ? appContext : context);
                d_2.a = new r_2(wrapper);
            }
            component = d_2.a;
        }
        appUpdateManager = (b_2) component.a.zza();
        updateSession = new UpdateSession();
        Task appUpdateInfoTask = appUpdateManager.c();
        appUpdateInfoTask.addOnSuccessListener(new UpdateSuccessListener(gameApp));
        appUpdateInfoTask.addOnFailureListener(new UpdateFailureListener());
    }
}

package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.appcompat.app.o_2;

/** The app-update component of a context: a provides its one AppUpdateManager. */
public final class r_2 {
    public final Provider a;

    public r_2(Context context) {
        a = new Provider(context);
    }

    /** The component of the context a holder keeps (AppUpdater makes it so). */
    public r_2(o_2 holder) {
        this(holder.context);
    }

    /** Provides the component's manager, made on first use: zza gives it. */
    public static final class Provider {
        private final Context context;
        private b_2 manager;

        Provider(Context context) {
            this.context = context;
        }

        public synchronized b_2 zza() {
            if (manager == null) {
                manager = new b_2(AppUpdateManagerFactory.create(context));
            }
            return manager;
        }
    }
}

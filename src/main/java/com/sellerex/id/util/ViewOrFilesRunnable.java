package com.sellerex.id.util;

import android.view.View;

import io.sentry.u2_2;

import java.io.File;

import app.nativebridge.StringLookup;

public final class ViewOrFilesRunnable implements Runnable {
    // 0 animates a view, anything else deletes files.
    public final int type;
    public final Object target;

    public ViewOrFilesRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                View obj = (View) this.target;
                z9.l_2.e(obj, StringLookup.get(3433));
                // Both animations get the same settings, 0.5 and 500, and start at once on the
                // same view.
                p0.p_2 springAnimation = new p0.p_2(obj, p0.p_2.l);
                p0.q_2 dampingRatio = springAnimation.j;
                dampingRatio.a(0.5f);
                dampingRatio.b(500.0f);
                springAnimation.c();
                p0.p_2 springAnimation2 = new p0.p_2(obj, p0.p_2.m);
                p0.q_2 springForce = springAnimation2.j;
                springForce.a(0.5f);
                springForce.b(500.0f);
                springAnimation2.c();
                return;
            default:
                File[] fileArr = (File[]) this.target;
                ThreadLocal<io.sentry.l0_2> threadLocal = u2_2.a;
                // A null array does nothing; otherwise every file is handed to
                // io.sentry.util.FileUtils.deleteRecursively in array order.
                if (fileArr == null) {
                    return;
                }
                for (File file : fileArr) {
                    io.sentry.util.FileUtils.deleteRecursively(file);
                }
                return;
        }
    }
}

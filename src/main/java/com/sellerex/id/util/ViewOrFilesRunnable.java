/*
 * Runs one of two jobs chosen by the type given at construction. Type 0 starts a pair of spring
 * animations that bring a View's X and Y scale back to 1. Any other type treats the target as a
 * File array and deletes its entries through Sentry's FileUtils.
 */
package com.sellerex.id.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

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
                // Throws if the target is null, before any animation starts.
                Intrinsics.checkNotNullParameter(obj, StringLookup.get(3433));
                // Each axis gets its own SpringAnimation toward the final value 1f, so a view
                // shrunk to 0.8 on both axes springs back to full size on both.
                SpringAnimation springAnimation = new SpringAnimation(obj, DynamicAnimation.SCALE_X, 1f);
                SpringForce springForce = springAnimation.getSpring();
                // A damping ratio of 0.5 is below 1, so the spring overshoots 1 and oscillates
                // before it settles; the stiffness of 500 sets how quickly it returns.
                springForce.setDampingRatio(0.5f);
                springForce.setStiffness(500.0f);
                springAnimation.start();
                SpringAnimation springAnimation2 = new SpringAnimation(obj, DynamicAnimation.SCALE_Y, 1f);
                SpringForce springForce2 = springAnimation2.getSpring();
                springForce2.setDampingRatio(0.5f);
                springForce2.setStiffness(500.0f);
                springAnimation2.start();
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

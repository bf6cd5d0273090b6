/*
 * On each animation frame, throws if the ProgressBarIcon is null, naming a looked-up string as the
 * parameter, and otherwise asks the icon to recompute its shadow alpha.
 */
package com.sellerex.id.view;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import app.nativebridge.StringLookup;

public final class IconPulseAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressBarIcon icon;

    public IconPulseAnimationListener(ProgressBarIcon progressBarIcon) {
        this.icon = progressBarIcon;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        String str = StringLookup.get(7372);
        Intrinsics.checkNotNullParameter(icon, str);
        icon.updateShadowAlpha();
    }

}

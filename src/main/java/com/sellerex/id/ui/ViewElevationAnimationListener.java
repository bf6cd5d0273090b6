/*
 * Uses an animator's progress in one of two ways, depending on kind. It either raises the view's
 * elevation or hands the animator to an AvatarEditView.
 */
package com.sellerex.id.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.sellerex.id.view.AvatarEditView;

public final class ViewElevationAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update onAnimationUpdate performs
    public final int kind;
    public final View view;

    public ViewElevationAnimationListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                View view = this.view;
                // Elevation goes from 0 at fraction 0 to 8 at fraction 1. This branch uses the
                // callback's animator, not a stored one.
                view.setElevation(valueAnimator.getAnimatedFraction() * 8.0f);
                return;
            default:
                // Any kind other than 0 needs the view to be an AvatarEditView, or the cast
                // throws.
                AvatarEditView.invalidateFromAnimator((AvatarEditView) this.view, valueAnimator);
                return;
        }
    }
}

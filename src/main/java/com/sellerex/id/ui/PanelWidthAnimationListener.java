package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.sellerex.id.R;


/**
 * Animates the panel's width each frame by linear interpolation between two widths fixed at
 * construction. Unlike the head and margin listeners, it never re-reads a target from
 * MainActivity.
 */
public final class PanelWidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final MainActivity activity;
    public final int endWidth;
    public final int startWidth;

    public PanelWidthAnimationListener(MainActivity mainActivity, int i, int i2, ValueAnimator valueAnimator) {
        this.activity = mainActivity;
        this.startWidth = i;
        this.endWidth = i2;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        FrameLayout panel = (FrameLayout) mainActivity.findViewById(R.id.panel);
        // The params are mutated directly with no null check. For example, start 300, end 500 and
        // fraction 0.5 give 400. The requestLayout call below applies it.
        panel.getLayoutParams().width = MathKt.roundToInt((this.animator.getAnimatedFraction() * (this.endWidth - this.startWidth)) + this.startWidth);
        ((FrameLayout) mainActivity.findViewById(R.id.panel)).requestLayout();
    }
}

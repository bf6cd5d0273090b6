/*
 * Animates the panel's left margin each frame. It moves linearly from the margin captured at
 * construction toward MainActivity's current panel left margin.
 */
package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.util.ViewUtilKt;


public final class PanelLeftMarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int startMargin;
    public final ValueAnimator animator;

    public PanelLeftMarginAnimationListener(MainActivity mainActivity, int i, ValueAnimator valueAnimator) {
        this.activity = mainActivity;
        this.startMargin = i;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        FrameLayout frameLayout = (FrameLayout) mainActivity.findViewById(R.id.panel);
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewUtilKt.getMarginLayoutParams(frameLayout);
        // When the panel's params yield no margin params, the margin stays unchanged. A layout is
        // still requested.
        if (marginLayoutParams != null) {
            // For example, start 0, target 40 and fraction 0.5 give 0 + 0.5 × 40 = 20, rounded to
            // the nearest pixel.
            marginLayoutParams.leftMargin = MathKt.roundToInt((this.animator.getAnimatedFraction() * (mainActivity.getPanelLeftMargin() - this.startMargin)) + this.startMargin);
        }
        ((FrameLayout) mainActivity.findViewById(R.id.panel)).requestLayout();
    }
}

/*
 * Animates two values each frame from the same animator fraction. The panel's top margin and the
 * head background's corner radius both move linearly from their start values toward MainActivity's
 * current targets. Both targets are read again every frame.
 */
package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.drawable.HeadBackgroundDrawable;
import com.sellerex.id.util.ViewUtilKt;


public final class PanelTopMarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int startTopMargin;
    public final ValueAnimator animator;
    public final float startRadius;

    public PanelTopMarginAnimationListener(MainActivity mainActivity, int i, ValueAnimator valueAnimator, float f) {
        this.activity = mainActivity;
        this.startTopMargin = i;
        this.animator = valueAnimator;
        this.startRadius = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        FrameLayout frameLayout = (FrameLayout) mainActivity.findViewById(R.id.panel);
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewUtilKt.getMarginLayoutParams(frameLayout);
        if (marginLayoutParams != null) {
            // Rounded to an int pixel margin. For example, start 60, target 0 and fraction 0.25
            // give 60 + 0.25 × (−60) = 45.
            marginLayoutParams.topMargin = MathKt.roundToInt((this.animator.getAnimatedFraction() * (mainActivity.getPanelTopMargin() - this.startTopMargin)) + this.startTopMargin);
        }
        // The corner radius is updated even when the margin params are null.
        HeadBackgroundDrawable headBackground = mainActivity.getHeadBackground();
        float headCornerRadius = mainActivity.getHeadCornerRadius();
        // Kept as a float with no rounding. For example, start 24, target 0 and fraction 0.75 give
        // 24 − 18 = 6.
        headBackground.setCornerRadius((this.animator.getAnimatedFraction() * (headCornerRadius - this.startRadius)) + this.startRadius);
        ((FrameLayout) mainActivity.findViewById(R.id.panel)).requestLayout();
    }
}

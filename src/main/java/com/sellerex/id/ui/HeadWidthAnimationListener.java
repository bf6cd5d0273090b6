/*
 * Animates the head view's width each frame. It interpolates linearly from the width captured at
 * construction toward MainActivity's head width, which is re-read every frame. Nothing changes
 * when that width is null.
 */
package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;


public final class HeadWidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int startWidth;
    public final ValueAnimator animator;

    public HeadWidthAnimationListener(MainActivity mainActivity, int i, ValueAnimator valueAnimator) {
        this.activity = mainActivity;
        this.startWidth = i;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        Number headWidth = mainActivity.getHeadWidth();
        if (headWidth != null) {
            int intValue = headWidth.intValue();
            FrameLayout head = (FrameLayout) mainActivity.findViewById(R.id.head);
            // Rounded to the nearest pixel. For example, start 200, target 120 and fraction 0.5
            // give 200 + 0.5 × (−80) = 160.
            int newWidth = MathKt.roundToInt((this.animator.getAnimatedFraction() * (intValue - this.startWidth)) + this.startWidth);
            ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
            // Setting the field alone does not resize the view. The requestLayout call below is
            // what applies it.
            layoutParams.width = newWidth;
            ((FrameLayout) mainActivity.findViewById(R.id.head)).requestLayout();
        }
    }
}

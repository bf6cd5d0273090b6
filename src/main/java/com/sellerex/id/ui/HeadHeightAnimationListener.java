/*
 * Animates the head view's height on each animator frame. It moves linearly from the height
 * captured at construction toward MainActivity's current head height. The target is read again
 * every frame, so it can change while the animation runs. Frames are skipped when no target height
 * is available.
 */
package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;


public final class HeadHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int startHeight;
    public final ValueAnimator animator;

    public HeadHeightAnimationListener(MainActivity mainActivity, int i, ValueAnimator valueAnimator) {
        this.activity = mainActivity;
        this.startHeight = i;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        Number headHeight = mainActivity.getHeadHeight();
        if (headHeight != null) {
            int intValue = headHeight.intValue();
            FrameLayout head = (FrameLayout) mainActivity.findViewById(R.id.head);
            // The fraction comes from the stored animator, not the callback argument, and
            // roundToInt rounds to the nearest pixel. For example, start 100, target 300 and
            // fraction 0.25 give 100 + 0.25 × 200 = 150.
            int newHeight = MathKt.roundToInt((this.animator.getAnimatedFraction() * (intValue - this.startHeight)) + this.startHeight);
            ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
            // The layout params object is changed in place. The new height takes effect only after
            // the requestLayout call that follows.
            layoutParams.height = newHeight;
            ((FrameLayout) mainActivity.findViewById(R.id.head)).requestLayout();
        }
    }
}

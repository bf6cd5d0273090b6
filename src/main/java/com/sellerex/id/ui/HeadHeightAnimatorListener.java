/*
 * Animator update listener that moves the head frame's height between the panel's current height
 * and the activity's head height, and gives the body a bottom margin equal to the remaining gap so
 * head plus margin stay at the target. The fraction comes from the animator stored in the
 * constructor, not the one passed to onAnimationUpdate, and the frame is skipped when the activity
 * reports no head height.
 */
package com.sellerex.id.ui;

import kotlin.math.MathKt;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.nativebridge.StringLookup;

import com.sellerex.id.R;
import com.sellerex.id.util.ViewUtilKt;

import z9.Intrinsics;

public final class HeadHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity activity;
   public final ValueAnimator animator;

   public HeadHeightAnimatorListener(MainActivity activity, ValueAnimator animator) {
      this.activity = activity;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String activityName = StringLookup.a(1764);
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, activityName);
      Number headHeight = activity.getHeadHeight();
      if (headHeight != null) {
         int targetHeight = headHeight.intValue();
         int panelHeight = ((FrameLayout)activity.findViewById(R.id.panel)).getHeight();
         Object animatedValue = this.animator.getAnimatedValue();
         if (animatedValue == null) {
            throw new NullPointerException(StringLookup.a(1766));
         }

         // Example: target 400, panel 100, fraction 0.5 gives 0.5 × 300 + 100 = 250, so the head
         // becomes 250 and the body's bottom margin 150; fraction 0 yields the panel height, 1 the
         // target.
         float fraction = (Float)animatedValue;
         float range = (float)(targetHeight - panelHeight);
         float height = fraction * range + (float)panelHeight;
         int roundedHeight = MathKt.roundToInt(height);
         int headId = R.id.head;
         FrameLayout layout = (FrameLayout)activity.findViewById(headId);
         layout.getLayoutParams().height = roundedHeight;
         layout = (FrameLayout)activity.findViewById(headId);
         layout.requestLayout();
         layout = (FrameLayout)activity.findViewById(R.id.body);
         Intrinsics.checkNotNullExpressionValue(layout, StringLookup.a(1765));
         ViewGroup.MarginLayoutParams marginLayoutParams = ViewUtilKt.getMarginLayoutParams(layout);
         // A body without margin params keeps its margin, but its layout request still runs.
         if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = targetHeight - roundedHeight;
         }

         layout = (FrameLayout)activity.findViewById(R.id.body);
         layout.requestLayout();
      }
   }
}

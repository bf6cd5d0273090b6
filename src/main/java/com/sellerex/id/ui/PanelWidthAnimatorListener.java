/*
 * Animator update listener that shifts the activity's panel horizontally by a fraction of its own
 * width, then reruns the root layout's system window inset propagation on every frame.
 */
package com.sellerex.id.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.nativebridge.StringLookup;

import com.sellerex.id.R;
import com.sellerex.id.view.RootFrameLayout;

import z9.Intrinsics;

public final class PanelWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity activity;

   public PanelWidthAnimatorListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String activityName = StringLookup.a(186);
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, activityName);
      int panelId = R.id.panel;
      FrameLayout panel = (FrameLayout)activity.findViewById(panelId);
      int width = panel.getWidth();
      // Visibility is set to VISIBLE (0) only once the panel has a width; at width 0 the computed
      // offset is 0 anyway.
      if (width > 0) {
         panel = (FrameLayout)activity.findViewById(panelId);
         panel.setVisibility(0);
      }

      panel = (FrameLayout)activity.findViewById(panelId);
      float panelWidth = (float)width;
      Object animatedValue = animation.getAnimatedValue();
      if (animatedValue == null) {
         throw new NullPointerException(StringLookup.a(187));
      } else {
         float fraction = (Float)animatedValue;
         // Example: width 400 and fraction 0.5 shift the panel 200 px to the right; fraction 1
         // moves it by its full width.
         panel.setTranslationX(panelWidth * fraction);
         RootFrameLayout rootLayout = (RootFrameLayout)activity.findViewById(R.id.root_layout);
         rootLayout.getPropagateSystemWindowInsets().run();
      }
   }
}

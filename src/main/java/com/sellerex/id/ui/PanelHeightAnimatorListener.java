/*
 * Animator update listener that slides the activity's panel vertically by a fraction of its own
 * height, then reruns the root layout's system window inset propagation on every frame.
 */
package com.sellerex.id.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.nativebridge.StringLookup;

import com.sellerex.id.R;
import com.sellerex.id.view.RootFrameLayout;

import z9.Intrinsics;

public final class PanelHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity activity;

   public PanelHeightAnimatorListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String activityName = StringLookup.a(1130);
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, activityName);
      int panelId = R.id.panel;
      FrameLayout panel = (FrameLayout)activity.findViewById(panelId);
      int height = panel.getHeight();
      // A panel with zero height is not made visible (0 is VISIBLE); the translation is still
      // applied and comes out as 0 in that case.
      if (height > 0) {
         panel = (FrameLayout)activity.findViewById(panelId);
         panel.setVisibility(0);
      }

      panel = (FrameLayout)activity.findViewById(panelId);
      float panelHeight = (float)height;
      Object animatedValue = animation.getAnimatedValue();
      if (animatedValue == null) {
         throw new NullPointerException(StringLookup.a(1131));
      } else {
         float fraction = (Float)animatedValue;
         // Example: height 600 and fraction 0.25 move the panel down 150 px; fraction 0 leaves it
         // in place.
         panel.setTranslationY(panelHeight * fraction);
         RootFrameLayout rootLayout = (RootFrameLayout)activity.findViewById(R.id.root_layout);
         rootLayout.getPropagateSystemWindowInsets().run();
      }
   }
}

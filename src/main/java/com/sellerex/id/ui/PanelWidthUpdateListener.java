/*
 * Animator update listener that watches the panel's width across frames and asks the activity to
 * update its head size only when the width differs from the value in the shared IntRef, which it
 * then overwrites.
 */
package com.sellerex.id.ui;

import kotlin.jvm.internal.Ref;
import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.nativebridge.StringLookup;

import com.sellerex.id.R;

import z9.Intrinsics;

public final class PanelWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity activity;
   public final Ref.IntRef state;

   public PanelWidthUpdateListener(MainActivity activity, Ref.IntRef state) {
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String name = StringLookup.a(520);
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, name);
      name = StringLookup.a(521);
      Ref.IntRef state = this.state;
      Intrinsics.checkNotNullParameter(state, name);
      int width = ((FrameLayout)activity.findViewById(R.id.panel)).getWidth();
      // Example: stored 0 and width 320 trigger an update; a later frame still at 320 does not.
      if (state.element != width) {
         activity.updateHeadSize();
      }

      state.element = width;
   }
}

package com.sellerex.id.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.nativebridge.StringLookup;

import com.sellerex.id.R;

import z9.Intrinsics;
import z9.r_2;

/**
 * Calls updateHeadSize only on frames where the panel width changed.
 */
public final class PanelWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity activity;
   public final r_2 state;

   public PanelWidthUpdateListener(MainActivity activity, r_2 state) {
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String name = StringLookup.a(520);
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, name);
      name = StringLookup.a(521);
      r_2 state = this.state;
      Intrinsics.checkNotNullParameter(state, name);
      int width = ((FrameLayout)activity.findViewById(R.id.panel)).getWidth();
      // For example, a width going from 0 to 360 triggers one call, and later frames at 360
      // trigger none.
      if (state.c != width) {
         activity.updateHeadSize();
      }

      // The width is stored on every frame so the next frame compares against it.
      state.c = width;
   }
}

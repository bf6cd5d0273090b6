/*
 * Animator update listener that passes each frame's value, read from the animator given at
 * construction, to the fragment's onTransition along with the expanded flag fixed when the
 * listener was built.
 */
package com.sellerex.id.ui;

import android.animation.ValueAnimator;

import app.nativebridge.StringLookup;

import z9.Intrinsics;

public final class TransitionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final ValueAnimator animator;
   public final boolean expanded;
   public final NavigationBaseFragment fragment;

   public TransitionAnimatorListener(NavigationBaseFragment fragment, ValueAnimator animator, boolean expanded) {
      this.fragment = fragment;
      this.animator = animator;
      this.expanded = expanded;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      String fragmentName = StringLookup.a(500);
      NavigationBaseFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, fragmentName);
      Object animatedValue = this.animator.getAnimatedValue();
      // A null animated value throws NullPointerException with a message from StringLookup instead
      // of reaching onTransition.
      if (animatedValue == null) {
         throw new NullPointerException(StringLookup.a(501));
      } else {
         float progress = (Float)animatedValue;
         fragment.onTransition(progress, this.expanded);
      }
   }
}

/*
 * Runnable whose code picks the action: 0 starts the target as a ValueAnimator through
 * HeadBackgroundDrawable, 1 runs the deferred action of an email-entry register fragment, and any
 * other code only casts the target to SentryFrameMetricsCollector and calls
 * Choreographer.getInstance. A target of the wrong type for its code throws ClassCastException.
 */
package com.sellerex.id.drawable;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterEmailPageFragment;

public final class ActionRunnable implements Runnable {
   // Selects which action this runnable performs on the target.
   public final int code;
   public final Object target;

   public ActionRunnable(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.code) {
      case 0:
         HeadBackgroundDrawable.startAnimator(((ValueAnimator)this.target));
         break;
      case 1:
         YoungPlayerRegisterEnterEmailPageFragment.runDeferredAction((YoungPlayerRegisterEnterEmailPageFragment)this.target);
         break;
      default:
         ((io.sentry.android.core.internal.util.SentryFrameMetricsCollector)this.target).getClass();
         Choreographer.getInstance();
      }

   }
}

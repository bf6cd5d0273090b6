/*
 * Runnable that either dismisses an info dialog with animation (code 0) or, for any other code,
 * starts a glow animation on a donation-received dialog. The labeled block lets case 0 return
 * early while the default case breaks out to the shared animation code below it.
 */
package com.sellerex.id.ui;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import app.nativebridge.StringLookup;

import com.sellerex.id.constants.BezierCurveKt;
import com.sellerex.id.ui.ingame.notification.DonationReceivedDialog;
import com.sellerex.id.ui.ingame.notification.GlowAnimatorUpdateListener;

import z9.Intrinsics;

public final class DialogRunnable implements Runnable {
   // Selects which action this runnable performs on the target.
   public final int code;
   public final View.OnCreateContextMenuListener target;

   public DialogRunnable(View.OnCreateContextMenuListener target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void run() {
      DonationReceivedDialog dialog;
      animateDonation: {
         View.OnCreateContextMenuListener listener = this.target;
         switch(this.code) {
         case 0:
            ((InfoDialogFragment)listener).dismissWithAnimation();
            break;
         default:
            dialog = (DonationReceivedDialog)listener;
            break animateDonation;
         }

         return;
      }

      String dialogName = StringLookup.a(3696);
      // The dialog is null-checked under a name from StringLookup before any animator is built.
      Intrinsics.checkNotNullParameter(dialog, dialogName);
      // Animates from 0 to 0.4 over 300 ms with a Bézier ease-out curve; each frame update goes to
      // a GlowAnimatorUpdateListener bound to the dialog.
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 0.4F});
      animator.setDuration(300L);
      TimeInterpolator interpolator = (TimeInterpolator)BezierCurveKt.getBezierEaseOut();
      animator.setInterpolator(interpolator);
      ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator.AnimatorUpdateListener)(new GlowAnimatorUpdateListener(dialog));
      animator.addUpdateListener(updateListener);
      animator.start();
   }
}

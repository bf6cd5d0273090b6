/*
 * Click listener routing by code: 0 casts the fragment to an info text-and-button dialog and calls
 * disableButtonAndDismiss, any other code casts it to the change-email confirm page and calls its
 * confirm handler. A target of the wrong type throws ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.changeemail.ChangeEmailConfirmPageFragment;

public final class ConfirmClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Fragment target;

   public ConfirmClickListener(Fragment target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         InfoTextAndButtonDialogFragment.disableButtonAndDismiss((InfoTextAndButtonDialogFragment)this.target, view);
         break;
      default:
         ChangeEmailConfirmPageFragment.onConfirmButtonClick((ChangeEmailConfirmPageFragment)this.target, view);
      }

   }
}

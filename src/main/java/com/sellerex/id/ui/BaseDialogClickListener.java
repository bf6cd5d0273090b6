/*
 * Click listener that routes by code on its BaseDialogFragment target: 0 treats it as a logout
 * confirmation and calls its OK handler, any other code treats it as a donate drop-down and calls
 * its dismiss handler. A mismatched target throws ClassCastException.
 */
package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.game.donate.DonateActionsDropDownFragment;

public final class BaseDialogClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final BaseDialogFragment target;

   public BaseDialogClickListener(BaseDialogFragment target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      BaseDialogFragment fragment = this.target;
      switch(this.code) {
      case 0:
         LogoutConfirmDialogFragment.onOkButtonClick((LogoutConfirmDialogFragment)fragment, view);
         break;
      default:
         DonateActionsDropDownFragment.onDismissClick((DonateActionsDropDownFragment)fragment, view);
      }

   }
}

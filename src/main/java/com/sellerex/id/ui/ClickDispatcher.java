package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.game.GameFragment;

/**
 * Forwards clicks by code. Code 0 needs a QrCodeDialogFragment, and every other code needs a
 * GameFragment.GameAdapter.
 */
public final class ClickDispatcher implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Object target;

   public ClickDispatcher(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         QrCodeDialogFragment.dismissOnClick((QrCodeDialogFragment)this.target, view);
         break;
      default:
         GameFragment.GameAdapter.onImageClicked((GameFragment.GameAdapter)this.target, view);
      }

   }
}

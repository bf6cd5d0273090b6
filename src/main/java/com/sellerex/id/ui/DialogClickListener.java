package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.game.GameFragment;
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment;

/**
 * Forwards clicks by code. Code 0 needs a BaseConfirmDialogFragment, code 1 a
 * GameFragment.GameAdapter, and every other code an IngameInviteToPlayFragment.
 */
public final class DialogClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Object target;

   public DialogClickListener(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         BaseConfirmDialogFragment.onRootClicked((BaseConfirmDialogFragment)this.target, view);
         break;
      case 1:
         GameFragment.GameAdapter.onInfoClicked((GameFragment.GameAdapter)this.target, view);
         break;
      default:
         IngameInviteToPlayFragment.onAddFriendsClicked((IngameInviteToPlayFragment)this.target, view);
      }

   }
}

package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.game.GameFragment;
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment;

/**
 * Forwards clicks by code. Code 0 needs a BaseConfirmDialogFragment, code 1 a
 * GameFragment.GameAdapter, and every other code a
 * MessagesTabFriendsFragment.FriendsMessagesAdapter.
 */
public final class AdapterClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Object target;

   public AdapterClickListener(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         BaseConfirmDialogFragment.onCancelButtonClicked((BaseConfirmDialogFragment)this.target, view);
         break;
      case 1:
         GameFragment.GameAdapter.onItemClicked((GameFragment.GameAdapter)this.target, view);
         break;
      default:
         MessagesTabFriendsFragment.FriendsMessagesAdapter.onRetryClick((MessagesTabFriendsFragment.FriendsMessagesAdapter)this.target, view);
      }

   }
}

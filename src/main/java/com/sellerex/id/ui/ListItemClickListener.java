package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment;
import com.sellerex.id.ui.game.GameFragment;
import com.sellerex.id.ui.publicprofile.FriendsFragment;

/**
 * Forwards clicks by code. Codes 0, 1 and 2 each need their own target type. Every other code
 * needs a FriendsFragment.FriendsAdapter.
 */
public final class ListItemClickListener implements View.OnClickListener {
   // Selects which handler this listener forwards to.
   public final int code;
   public final Object target;

   public ListItemClickListener(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.code) {
      case 0:
         // A target of the wrong type for its code throws ClassCastException here or in the
         // branches below.
         RegionListDialogFragment.onCancelClicked((RegionListDialogFragment)this.target, view);
         break;
      case 1:
         DeactivateAccountProtectionEnterEmailPinPageFragment.abortDeactivation((DeactivateAccountProtectionEnterEmailPinPageFragment)this.target, view);
         break;
      case 2:
         GameFragment.GameAdapter.onActionClicked((GameFragment.GameAdapter)this.target, view);
         break;
      default:
         FriendsFragment.FriendsAdapter.onFriendClicked((FriendsFragment.FriendsAdapter)this.target, view);
      }

   }
}
